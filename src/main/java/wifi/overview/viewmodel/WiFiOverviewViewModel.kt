package wifi.overview.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationResultRouter
import app.tracking.PanelEventTracker
import app.tracking.UserTrackingReporter
import app.wifi.disconnect.DisconnectFromWiFiUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selvozo.crow.wifi.R
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation
import com.selvozo.crow.wifi.ui.screens.overview.models.OverviewState
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewError
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewFlow
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewIntent
import com.selvozo.trackingutils.WifiDisconnectEvent
import com.selvozo.trackingutils.WifiSettingsEvent
import domain.core.GetDisarmParametersUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import panelstatus.CheckSmsCodeResult
import panelstatus.GetStatusResult
import panelstatus.PanelIdAndSmsCode
import wifi.GetWiFiUseCase
import wifi.WiFiError

class WiFiOverviewViewModel(
    private val connectionUseCase: GetWiFiUseCase,
    private val disconnectRepository: DisconnectFromWiFiUseCase,
    disarmUseCase: GetDisarmParametersUseCase,
    private val trackingReporter: PanelEventTracker,
    private val screenTracker: UserTrackingReporter,
) : ViewModel() {

    private val internalState = mutableStateOf(OverviewState())
    
    private val refreshConnectionChannel = MutableSharedFlow<Unit>()
    val errorClicks = refreshConnectionChannel
    
    private val intentCollector = NavigationResultRouter<WiFiOverviewFlow>(disarmUseCase)
    val errorViaDialog = intentCollector.requestFlow
    val renewConnectionFlow = intentCollector.resultFlow
    
    private val disconnectCollector = MutableSharedFlow<PanelIdAndSmsCode>()
    val smsChallenges = disconnectCollector
    
    private val smsRequestChannel = MutableSharedFlow<CheckSmsCodeResult.RequestError>()
    
    /**
     * Errors from the disconnect flow and from the navigation router reach the UI through this one
     * stream.
     */
    val jointErrorFlow = merge(
        smsRequestChannel.map { WiFiOverviewError.from(it) },
        intentCollector.errorFlow.map { WiFiOverviewError.from(it) }
    )

    // Every emission triggers a refresh of the current connection.
    val refreshRequests = MutableSharedFlow<Unit>()

    val state: OverviewState
        get() = internalState.value

    init {
        // The first refresh runs here directly. The collector below only serves later emissions,
        // and an emission with no collector yet is dropped.
        trackingReporter.tracker.track(WifiSettingsEvent.Shown)
        refreshCurrentConnection()

        refreshRequests
            .onEach { refreshCurrentConnection() }
            .launchIn(viewModelScope)
    }

    fun handleIntent(intent: WiFiOverviewIntent) {
        when (intent) {
            WiFiOverviewIntent.ClickAddNetworkManually -> {
                // The flow has no buffer, so emit suspends until collectors receive it and must
                // run in a coroutine.
                viewModelScope.launch {
                    refreshConnectionChannel.emit(Unit)
                }
            }

            WiFiOverviewIntent.ClickRefreshCurrentWiFi -> {
                refreshCurrentConnection()
            }

            is WiFiOverviewIntent.DisconnectFromWiFi -> {
                // Tracked for every disconnect intent, including dialog dismissals.
                screenTracker.tracker.track(WifiDisconnectEvent.Clicked)
                when (intent) {
                    WiFiOverviewIntent.DisconnectFromWiFi.ClickDisconnect -> {
                        updateState(state.showConfirmDisconnectDialog(isVisible = true))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Dismiss -> {
                        updateState(state.showConfirmDisconnectDialog(isVisible = false))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Confirm -> {
                        // The confirm dialog is hidden before the disconnect starts, so a slow
                        // disconnect does not leave it open.
                        updateState(state.showConfirmDisconnectDialog(isVisible = false))
                        dispatchFlow(WiFiOverviewFlow.DisconnectFromWiFi)
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Dismiss -> {
                        updateState(state.showDisarmDialog(isVisible = false))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Confirm -> {
                        updateState(state.showDisarmDialog(isVisible = false))
                        viewModelScope.launch {
                            intentCollector.routeResult(WiFiOverviewFlow.DisconnectFromWiFi)
                        }
                    }
                }
            }
        }
    }

    private fun refreshCurrentConnection() {
        // Set before the coroutine starts so the spinner shows at once; both the success and the
        // failure branch clear it again.
        updateState(state.setIsRefreshingConnection(isRefreshing = true))
        viewModelScope.launch {
            val result = connectionUseCase()

            // A successful result with no network, or a network with connected false, is tracked
            // as NotConnected, not as Error.
            trackingReporter.tracker.track(
                when (result) {
                    is Ok -> if (result.value?.connected == true) WifiSettingsEvent.Connected else WifiSettingsEvent.NotConnected
                    is Err -> WifiSettingsEvent.Error
                }
            )

            result
                .map { wifi ->
                    when {
                        // A null value and a network with connected false both show as
                        // NotConnected.
                        wifi == null -> {
                            CurrentConnectionPresentation.NotConnected
                        }

                        wifi.connected -> {
                            CurrentConnectionPresentation.Connected(wifi.name, wifi.wiFiStrength)
                        }

                        else -> {
                            CurrentConnectionPresentation.NotConnected
                        }
                    }
                }
                .mapError { connectionError ->
                    when (connectionError) {
                        WiFiError.OperationNotPermitted ->
                            CurrentConnectionPresentation.Error(R.string.wifi_no_permission_to_manage_wifi)

                        is WiFiError.RequestError ->
                            CurrentConnectionPresentation.Error(R.string.wifi_connection_error)

                        WiFiError.NoPanelId ->
                            CurrentConnectionPresentation.Error(R.string.wifi_no_panel_id)

                        // Asks for the SMS code and keeps showing the current connection meanwhile.
                        WiFiError.SmsCodeError2 -> {
                            // Asks for the SMS code and passes the current connection through as
                            // the error value, so the failure branch below leaves the connection
                            // as it was and only clears the refreshing flag.
                            intentCollector.requestChannel.emit(WiFiOverviewFlow.RefreshWiFi)
                            state.currentConnection
                        }
                    }
                }
                .onSuccess { connectionPresentation ->
                    updateState(
                        state.updateConnection(connectionPresentation)
                            .setIsRefreshingConnection(isRefreshing = false)
                    )
                }
                .onFailure { connectionPresentation ->
                    updateState(
                        state.updateConnection(connectionPresentation)
                            .setIsRefreshingConnection(isRefreshing = false)
                    )
                }
        }
    }

    /**
     * Callers build the new value from the state getter, so each update starts from the latest
     * value.
     */
    private fun updateState(state: OverviewState) {
        internalState.value = state
    }

    fun dispatchFlow(flow: WiFiOverviewFlow) {
        // The else branch stays even when every case is covered, so the warning is suppressed.
        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (flow) {
            WiFiOverviewFlow.RefreshWiFi -> refreshCurrentConnection()
            WiFiOverviewFlow.DisconnectFromWiFi -> {
                updateState(state.setIsDisconnectingConnection(true))
                viewModelScope.launch {
                    disconnectRepository()
                        .onSuccess { panelParams ->
                            updateState(state.setIsDisconnectingConnection(false))
                            disconnectCollector.emit(panelParams)
                        }
                        .onFailure { error ->
                            when (error) {
                                is GetStatusResult.GetStatusError -> {
                                    smsRequestChannel.emit(error as CheckSmsCodeResult.RequestError)
                                }
                                GetStatusResult.PanelIdMissing -> {
                                    smsRequestChannel.emit(error as CheckSmsCodeResult.RequestError)
                                }
                                is CheckSmsCodeResult.RequestError -> {
                                    smsRequestChannel.emit(error as CheckSmsCodeResult.RequestError)
                                }
                                // Confirming the disarm dialog this opens is handled by
                                // MustDisarmDialog.Confirm, which routes DisconnectFromWiFi again.
                                GetStatusResult.AlreadyArmed -> {
                                    updateState(state.showDisarmDialog(isVisible = true))
                                }
                                is CheckSmsCodeResult.OperationNotPermitted -> {
                                    smsRequestChannel.emit(error as CheckSmsCodeResult.RequestError)
                                }
                                // An invalid or missing SMS code asks for a code again for the
                                // same DisconnectFromWiFi flow.
                                CheckSmsCodeResult.SmsCodeInvalid -> {
                                    intentCollector.requestChannel.emit(WiFiOverviewFlow.DisconnectFromWiFi)
                                }
                                is CheckSmsCodeResult.SmsCodeRequired -> {
                                    intentCollector.requestChannel.emit(WiFiOverviewFlow.DisconnectFromWiFi)
                                }
                            }
                            // Runs after every failure branch, including the ones that suspend on
                            // an emit, so the disconnecting flag only clears once that branch is
                            // done.
                            updateState(state.setIsDisconnectingConnection(false))
                        }
                }
            }
            else -> Unit
        }
    }
}
