package com.selvozo.crow.home.products.locks

import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering

/**
 * Sealed interface for confiding unidirectional events from viewModel to fragment.
 */
sealed interface LocksScreenEvent {

    /**
     * Event triggered when user attempts locking/unlocking.
     * Holds what the fragment needs to show the pin: [panelId], [codeLength], [serial] and [operation].
     */
    data class LocksUiEvent(
        val panelId: String,
        val codeLength: Int,
        val serial: String,
        val operation: LockingOperation,
    ) : LocksScreenEvent

    /** User requests to open the general locks settings. */
    data class OpenGeneralSettings(
        val orderedLocksList: LockOrdering,
        val locksList: ArrayList<Lock>,
    ) : LocksScreenEvent

    /** Locks fragment backward navigation is up to fragment logic itself. */
    data object NavigateBack : LocksScreenEvent
}
