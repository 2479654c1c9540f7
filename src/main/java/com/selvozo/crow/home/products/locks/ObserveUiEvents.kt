/*
 * Delivers view-model events to the fragment. The event channel is read as a flow and collected
 * only while the fragment's lifecycle is at least STARTED, and UiEventCollector handles each
 * event. Lock and unlock requests open the PIN dialog with a LockResultHandler. Settings requests
 * navigate to the locks settings destination, and back requests pop the back stack.
 */
package com.selvozo.crow.home.products.locks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.zalvivio.ZalviVioDialogs
import com.selvozo.crow.pin.presentation.model.PinEvent
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.FlowCollector
import app.locks.ui.NavigateToLocksSettings
import androidx.navigation.fragment.findNavController
import app.ui3.postNavigate

internal suspend fun LocksFragment.observeUiEvents() {
    // receiveAsFlow hands each event to a single collector; flowWithLifecycle cancels collection
    // below STARTED and restarts it on the next start.
    viewModel.eventChannel.receiveAsFlow()
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(UiEventCollector(this))
}

private class UiEventCollector(private val fragment: LocksFragment) : FlowCollector<LocksScreenEvent> {

    override suspend fun emit(value: LocksScreenEvent) {
        when (value) {
            is LocksScreenEvent.LocksUiEvent -> {
                // Picks the PinEvent matching the operation, using the same serial for either
                // case.
                val locking = when (value.operation) {
                    LockingOperation.Lock -> PinEvent.Locking.Lock(value.serial)
                    LockingOperation.Unlock -> PinEvent.Locking.Unlock(value.serial)
                }
                ZalviVioDialogs.show(
                    fragment = fragment,
                    panelId = value.panelId,
                    panelCodeLength = value.codeLength,
                    pinEvent = locking,
                    resultHandler = LockResultHandler(fragment, value),
                )
            }

            is LocksScreenEvent.OpenGeneralSettings -> {
                // The LockOrdering goes through as is, and the ArrayList of locks is turned into
                // an array for the defaultOrdering argument.
                fragment.findNavController().postNavigate(
                    NavigateToLocksSettings(
                        lockOrdering = value.orderedLocksList,
                        defaultOrdering = value.locksList.toTypedArray(),
                    ),
                )
            }

            LocksScreenEvent.NavigateBack -> fragment.findNavController().popBackStack()

        }.let { /* exhaust */ }
    }

}
