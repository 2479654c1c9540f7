package disconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ValidatedSmsCode
import app.tracking.UserTrackingCategory
import app.tracking.UserTrackingReporter
import app.wifi.disconnect.DisconnectFromWiFiUseCase
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import loading.LoadingDelay
import wifi.GetWiFiUseCase

internal class LoadingDialogViewModel @AssistedInject constructor(
    @Assisted private val screenKey: String,
    @Assisted private val repository: ValidatedSmsCode,
    @Assisted private val refreshConnectionTrigger: MutableSharedFlow<Unit>,
    private val loadingDelay: LoadingDelay,
    private val connectionEventsSource: DisconnectFromWiFiUseCase,
    private val sectorRepository: GetWiFiUseCase,
    private val disconnectRepository: UserTrackingReporter,
) : ViewModel() {

    private val refreshEvents = MutableSharedFlow<Unit>()
    /**
     * replay = 1 with DROP_OLDEST means emit never suspends and a new collector still sees the
     * latest retry.
     */
    private val retryEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Same buffering as retryEvents: only the newest event is kept and replayed to late
     * collectors.
     */
    private val connectionEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is the same mutable flow instance, so holders of it can emit as well as collect.
     */
    val connectionEventsCopy = connectionEvents

    /**
     * transformLatest cancels an unfinished load when a new trigger arrives. Until the first
     * trigger, state stays at step ONE.
     */
    val state: StateFlow<LoadingState> = merge(retryEvents, refreshEvents)
        .transformLatest { // reloadTriggers
            val info = sectorRepository.getWiFiInfo(screenKey)
            // Only the first connection event is read, and collection stops after it.
            val status = connectionEventsSource.connectionEvents().first()
            // Tracking is recorded on every load, after info and status are fetched and before any
            // step is emitted.
            disconnectRepository.registerCollectStatus(UserTrackingCategory.WIFI_ANDROID)
            emitAll(loadingDelay.loadingSteps(repository, info, status))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // listen right now
            initialValue = LoadingState.LoadingStepState(LoadingStep.ONE)
        )

    /**
     * The local emit never suspends. The shared trigger is emitted second and may suspend,
     * depending on its buffer.
     */
    suspend fun emitRefresh() {
        connectionEvents.emit(Unit)
        refreshConnectionTrigger.emit(Unit)
    }
}
