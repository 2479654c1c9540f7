/*
 * Drives the Wi-Fi overview screen. It keeps an OverviewState in Compose state and turns intents
 * from handleIntent into state changes, tracking events and coroutine work in viewModelScope. It
 * also exposes shared flows that the screen collects for navigation, SMS-code requests and errors.
 * Refreshing asks the connection use case for the current network and maps success or failure into
 * a CurrentConnectionPresentation. Disconnecting runs the disconnect use case and sends each
 * failure to jointErrorFlow, to the disarm dialog or to a code request on the router's
 * requestFlow. All state changes go through updateState, and each is built from the latest state,
 * so flags set earlier survive.
 */
package wifi.overview.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationFlowUtils as NavigationResultRouter
import app.tracking.PanelEventTracker
import app.tracking.UserTrackingReporter
import app.wifi.disconnect.DisconnectFromWiFiUseCase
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
import panelstatus.UseCaseFailure
import result.ApiResult
import wifi.GetWiFiUseCase
import wifi.WiFiError

/**
 * disarmUseCase is not kept as a property; it is only handed to the router built below.
 */
class WiFiOverviewViewModel(
    private val connectionUseCase: GetWiFiUseCase,
    private val disconnectRepository: DisconnectFromWiFiUseCase,
    disarmUseCase: GetDisarmParametersUseCase,
    private val trackingReporter: PanelEventTracker,
    private val screenTracker: UserTrackingReporter,
) : ViewModel() {

    /**
     * Holds the screen state; as Compose state, every write made through updateState is observed
     * by composables that read state.
     */
    private val internalState = mutableStateOf(OverviewState())
    
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the value, and an
     * emission made while nothing collects errorClicks is dropped. Only ClickAddNetworkManually
     * emits here.
     */
    private val refreshConnectionChannel = MutableSharedFlow<Unit>()
    val errorClicks = refreshConnectionChannel
    
    /**
     * Router typed by WiFiOverviewFlow; this class emits on its requestFlow when a code is needed
     * and feeds its errorFlow into jointErrorFlow.
     */
    private val intentCollector = NavigationResultRouter<WiFiOverviewFlow>(disarmUseCase)
    val errorViaDialog = intentCollector.requestFlow
    val renewConnectionFlow = intentCollector.resultFlow
    
    /**
     * Receives the panel parameters returned by a successful disconnect, which the screen collects
     * as smsChallenges.
     */
    private val disconnectCollector = MutableSharedFlow<PanelIdAndSmsCode>()
    val smsChallenges = disconnectCollector
    
    /**
     * Carries disconnect failures that are shown as errors rather than answered with a dialog or a
     * code request.
     */
    private val smsRequestChannel = MutableSharedFlow<UseCaseFailure>()
    
    /**
     * Both sources are converted with WiFiOverviewError.from, so collectors see one error type
     * whichever path failed.
     */
    val jointErrorFlow = merge(
        smsRequestChannel.map { WiFiOverviewError.from(it) },
        intentCollector.errorFlow.map { WiFiOverviewError.from(it) }
    )

    // Every emission triggers a refresh of the current connection.
    val refreshRequests = MutableSharedFlow<Unit>()

    /**
     * Reads the current value on each access, so callers build on the newest state, including
     * writes made while a coroutine was suspended.
     */
    val state: OverviewState
        get() = internalState.value

    /**
     * The first refresh starts before refreshRequests is collected; that collection then lasts
     * until viewModelScope is cancelled.
     */
    init {
        trackingReporter.track(WifiSettingsEvent.Viewed)
        refreshCurrentConnection()

        refreshRequests
            .onEach { refreshCurrentConnection() }
            .launchIn(viewModelScope)
    }

    fun handleIntent(intent: WiFiOverviewIntent) {
        when (intent) {
            WiFiOverviewIntent.ClickAddNetworkManually -> {
                viewModelScope.launch {
                    // emit suspends, hence the coroutine; if nothing is collecting at that moment,
                    // the click is lost.
                    refreshConnectionChannel.emit(Unit)
                }
            }

            WiFiOverviewIntent.ClickRefreshCurrentWiFi -> {
                refreshCurrentConnection()
            }

            is WiFiOverviewIntent.DisconnectFromWiFi -> {
                // Every DisconnectFromWiFi intent reaches this line, dismissals and confirmations
                // included, so each one is tracked as ClickDisconnect.
                screenTracker.track(WifiDisconnectEvent.ClickDisconnect)
                when (intent) {
                    WiFiOverviewIntent.DisconnectFromWiFi.ClickDisconnect -> {
                        updateState(state.showConfirmDisconnectDialog(isVisible = true))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Dismiss -> {
                        updateState(state.showConfirmDisconnectDialog(isVisible = false))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Confirm -> {
                        updateState(state.showConfirmDisconnectDialog(isVisible = false))
                        // The warning dialog is hidden before the disconnect starts, so it is not
                        // visible while the disconnect runs.
                        dispatchFlow(WiFiOverviewFlow.DisconnectFromWiFi)
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Dismiss -> {
                        updateState(state.showDisarmDialog(isVisible = false))
                    }

                    WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Confirm -> {
                        updateState(state.showDisarmDialog(isVisible = false))
                        viewModelScope.launch {
                            intentCollector.launchAlarmCodeDialog(WiFiOverviewFlow.DisconnectFromWiFi)
                        }
                    }
                }
            }
        }
    }

    private fun refreshCurrentConnection() {
        // The flag is set before the coroutine starts, so the screen shows refreshing at once;
        // both the success and failure branches below clear it.
        updateState(state.setIsRefreshingConnection(isRefreshing = true))
        viewModelScope.launch {
            val result = connectionUseCase()

            // Only a success whose value has connected == true counts as HasWiFi; a null value or
            // a network that is not connected counts as NoWiFi.
            trackingReporter.track(
                when (result) {
                    is ApiResult.Success -> if (result.value?.connected == true) WifiSettingsEvent.HasWiFi else WifiSettingsEvent.NoWiFi
                    is ApiResult.Failure -> WifiSettingsEvent.Failure
                }
            )

            result
                .map { wifi ->
                    when {
                        // A null network and a network reported as not connected both display as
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
                        // Each WiFiError maps to an Error presentation with its own string
                        // resource, except SmsCodeError below.
                        WiFiError.OperationNotPermitted ->
                            CurrentConnectionPresentation.Error(R.string.wifi_no_permission_to_manage_wifi)

                        is WiFiError.RequestError ->
                            CurrentConnectionPresentation.Error(R.string.wifi_connection_error)

                        WiFiError.NoPanelId ->
                            CurrentConnectionPresentation.Error(R.string.wifi_no_panel_id)

                        // Asks for the SMS code and keeps showing the current connection meanwhile.
                        WiFiError.SmsCodeError -> {
                            intentCollector.requestFlow.emit(WiFiOverviewFlow.RefreshWiFi)
                            // Returning the current connection means the failure branch writes
                            // back what was already shown and only clears the refreshing flag.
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
     * The only writer of internalState; callers pass a state derived from state, so each change is
     * a read-modify-write of the latest value.
     */
    private fun updateState(state: OverviewState) {
        internalState.value = state
    }

    fun dispatchFlow(flow: WiFiOverviewFlow) {
        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (flow) {
            // A refresh dispatched from outside runs the same path as the refresh button and the
            // init call.
            WiFiOverviewFlow.RefreshWiFi -> refreshCurrentConnection()
            WiFiOverviewFlow.DisconnectFromWiFi -> {
                // Set before the coroutine so the disconnecting indicator appears immediately;
                // both the success and failure handlers clear it.
                updateState(state.setIsDisconnectingConnection(true))
                viewModelScope.launch {
                    disconnectRepository()
                        .onSuccess { panelParams ->
                            updateState(state.setIsDisconnectingConnection(false))
                            // The flag is cleared before emitting, because emit may suspend until
                            // collectors of smsChallenges have received the parameters.
                            disconnectCollector.emit(panelParams)
                        }
                        .onFailure { error ->
                            when (error) {
                                is GetStatusResult.GetStatusError -> {
                                    smsRequestChannel.emit(error)
                                }
                                GetStatusResult.PanelIdMissing -> {
                                    smsRequestChannel.emit(error)
                                }
                                is CheckSmsCodeResult.RequestError -> {
                                    smsRequestChannel.emit(error)
                                }
                                GetStatusResult.AlreadyArmed -> {
                                    // For an armed panel, this sets the disarm dialog visible. The
                                    // flag reset after this when then reads the state just
                                    // written, so the dialog stays visible while disconnecting
                                    // turns false.
                                    updateState(state.showDisarmDialog(isVisible = true))
                                }
                                is CheckSmsCodeResult.OperationNotPermitted -> {
                                    smsRequestChannel.emit(error)
                                }
                                is CheckSmsCodeResult.SmsCodeInvalid -> {
                                    // An invalid code and a Success result both ask the router
                                    // again for a code for the disconnect flow.
                                    intentCollector.requestFlow.emit(WiFiOverviewFlow.DisconnectFromWiFi)
                                }
                                CheckSmsCodeResult.Success -> {
                                    intentCollector.requestFlow.emit(WiFiOverviewFlow.DisconnectFromWiFi)
                                }
                            }
                            // Runs only after the branch's emit returns, so the disconnecting flag
                            // stays set until collectors have received the emitted value.
                            updateState(state.setIsDisconnectingConnection(false))
                        }
                }
            }
            else -> Unit
        }
    }
}
