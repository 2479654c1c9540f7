/*
 * Turns retry and refresh events into a StateFlow of loading states that starts at
 * LoadingStep.ONE. The two event flows are merged, and each event runs FlatMapLatestCoroutine
 * against this view model. transformLatest cancels the run still in progress when a newer event
 * arrives. The state is shared eagerly in viewModelScope, so it listens from construction until
 * the view model is cleared.
 */
package disconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ValidatedSmsCode
import app.tracking.UserTrackingReporter
import app.wifi.disconnect.DisconnectFromWiFiUseCase
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import loading.LoadingDelay
import wifi.GetWiFiUseCase

internal class LoadingDialogViewModel @AssistedInject constructor(
    @Assisted val screenKey: String,
    @Assisted val repository: ValidatedSmsCode,
    @Assisted private val refreshConnectionTrigger: MutableSharedFlow<Unit>,
    val loadingDelay: LoadingDelay,
    val stepSource: DisconnectFromWiFiUseCase,
    val stepRepository: GetWiFiUseCase,
    val stepGenerator: UserTrackingReporter,
) : ViewModel() {

    val refreshEvents = MutableSharedFlow<LoadingState2>()
    /**
     * Replay 1 with DROP_OLDEST means emit never suspends, and only the latest retry event is kept
     * for new collectors.
     */
    val retryEvents = MutableSharedFlow<LoadingState2>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val connectionEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is the same instance as connectionEvents, not a copy, so emissions through either name
     * reach the same collectors.
     */
    val connectionEventsCopy = connectionEvents

    val state: StateFlow<LoadingState> = merge(retryEvents, refreshEvents)
        .transformLatest { FlatMapLatestCoroutine(this@LoadingDialogViewModel)(this, it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // listen right now
            initialValue = LoadingState.LoadingStepState(LoadingStep.ONE)
        )

    /** Starts the disconnect request; the loading steps follow in [state]. */
    suspend fun disconnect() = RequestDisconnectCoroutine(this)()

    /**
     * connectionEvents is emitted first, and with DROP_OLDEST that call never suspends, so control
     * reaches the shared trigger without waiting.
     */
    suspend fun emitRefresh() {
        connectionEvents.emit(Unit)
        refreshConnectionTrigger.emit(Unit)
    }
}
