/*
 * Holds the state of a form for entering a Wi-Fi network by hand, and turns a connect attempt into
 * navigation, an error message or a disarm prompt. Text edits and toggles replace uiState with an
 * updated copy. tryConnect sets the loading flag and calls the connect use case. On success it
 * emits ConnectParams on the navigation flow. Failures either go to connectResultChannel, which
 * resultFlow maps to message ids, or emit on the router's request flow, or open the disarm dialog.
 * Confirming that dialog calls submit, which goes through the router; the router's errors also
 * feed resultFlow.
 */
package app.wifi.addmanually

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.navigation.NavigationFlowUtils as NavigationResultRouter
import app.tracking.PanelTrackingReporter
import app.ui3.apiErrorMessageId
import app.ui3.smsCodeErrorMessageId
import com.selvozo.crow.R
import com.selvozo.trackingutils.WifiConnectEvent
import domain.core.PanelState
import domain.core.GetDisarmParametersUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import panelstatus.CheckSmsCodeResult
import panelstatus.GetStatusResult
import panelstatus.UseCaseFailure as PanelError
import wifi.connect.ConnectParams
import wifi.connect.ConnectToWiFiUseCase

internal class AddWiFiManuallyViewModel(
    private val getConnectParams: ConnectToWiFiUseCase,
    getDisarmParameters: GetDisarmParametersUseCase,
    val tracker: PanelTrackingReporter
) : ViewModel() {

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log the form view again.
        tracker.track(WifiConnectEvent.ViewForm)
    }

    /**
     * Compose snapshot state. Every update replaces the whole object through copy, so a reader
     * never sees a half-applied change.
     */
    var uiState by mutableStateOf(AddManuallyState())
        internal set
    /**
     * The router gets the disarm parameters use case; eventFlow and stateFlow below expose its
     * request and result flows.
     */
    internal val eventChannel = NavigationResultRouter<Unit>(getDisarmParameters)
    val eventFlow = eventChannel.requestFlow
    val stateFlow = eventChannel.resultFlow

    /**
     * With no replay and no buffer, an error emitted while nothing collects resultFlow is dropped,
     * and emit suspends until active collectors receive it.
     */
    private val connectResultChannel = MutableSharedFlow<PanelError>()

    // Errors from fetching disarm parameters and from the connect checks, each mapped to a message id
    val resultFlow = merge(
        eventChannel.errorFlow
            .map { error ->
                ValidationError.ParametersError(
                    when (error) {
                        is PanelState.NoPanel -> R.string.connection_unavailable
                        is PanelState.PanelError -> error.messageId ?: R.string.connection_unavailable
                    }
                )
            },
        connectResultChannel
            .map { error ->
                ValidationError.ConditionsError(
                    when (error) {
                        is GetStatusResult.GetStatusError -> apiErrorMessageId(error.error)
                        is CheckSmsCodeResult.OperationNotPermitted -> smsCodeErrorMessageId(error.error)
                        is CheckSmsCodeResult.RequestError -> apiErrorMessageId(error.error)
                        is CheckSmsCodeResult.SmsCodeInvalid -> smsCodeErrorMessageId(error.error)
                        // The when has no else branch, so a new error case will not compile until
                        // it gets a message id here; these two cases carry no payload and share
                        // one message.
                        GetStatusResult.PanelIdMissing,
                        GetStatusResult.AlreadyArmed -> R.string.connection_unavailable
                        CheckSmsCodeResult.Success -> R.string.wifi_connect_failed
                    }
                )
            }
    )

    /**
     * Has no replay, so a navigation event emitted while no collector is active is lost.
     */
    private val navigationChannel = MutableSharedFlow<ConnectParams>()
    val navigation = navigationChannel

    val snackbarChannel = MutableSharedFlow<Unit>()

    fun updateSsid(ssid: String) {
        uiState = uiState.copy(ssid = ssid)
    }

    fun updatePassword(password: String) {
        uiState = uiState.copy(password = password)
    }

    fun toggleMaskPassword() {
        uiState = uiState.copy(maskPassword = !uiState.maskPassword)
    }

    /**
     * Only hides the dialog; the loading flag and the typed fields stay as they are.
     */
    fun dismissDisarmDialog() {
        uiState = uiState.copy(showDisarmDialog = false)
    }

    /** The disarm dialog's confirm: asks for the disarm parameters that open the alarm code dialog. */
    fun submit() {
        viewModelScope.launch {
            eventChannel.launchAlarmCodeDialog(Unit)
            // The flag is cleared in the same coroutine after the router call, so the dialog stays
            // shown while that call runs.
            uiState = uiState.copy(showDisarmDialog = false)
        }
    }

    fun tryConnect() {
        // Set before the coroutine starts, so the UI shows loading at once.
        uiState = uiState.copy(isLoading = true)

        viewModelScope.launch {
            val params = getConnectParams()
            when (params) {
                is ApiResult.Success -> {
                    // The SSID and password are read when the use case returns, so edits typed
                    // while loading are included. For example, a typed "home" and "pw" are sent
                    // with the returned SMS code and panel id.
                    val preConnectParams = params.value
                    navigationChannel.emit(
                        ConnectParams(
                            smsCode = preConnectParams.smsCode,
                            panelId = preConnectParams.panelId,
                            ssid = uiState.ssid,
                            password = uiState.password
                        )
                    )
                }
                is ApiResult.Failure -> {
                    // Four cases go to connectResultChannel; the rest re-request through the
                    // router or open the disarm dialog.
                    when (val error = params.error) {
                        is GetStatusResult.GetStatusError -> {
                            connectResultChannel.emit(error)
                        }
                        is CheckSmsCodeResult.OperationNotPermitted -> {
                            connectResultChannel.emit(error)
                        }
                        is CheckSmsCodeResult.RequestError -> {
                            connectResultChannel.emit(error)
                        }
                        GetStatusResult.PanelIdMissing -> {
                            connectResultChannel.emit(error)
                        }
                        is CheckSmsCodeResult.SmsCodeInvalid ->
                            viewModelScope.launch {
                                // A separate coroutine emits the request, so the enclosing one
                                // clears isLoading without waiting for collectors.
                                eventChannel.requestFlow.emit(Unit)
                            }
                        CheckSmsCodeResult.Success ->
                            viewModelScope.launch {
                                eventChannel.requestFlow.emit(Unit)
                            }
                        // Opens the disarm dialog; its confirm calls submit.
                        GetStatusResult.AlreadyArmed ->
                            uiState = uiState.copy(
                                showDisarmDialog = true
                            )
                    }
                }
            }

            // Reached after every branch, but the nested launches above may still be pending.
            uiState = uiState.copy(isLoading = false)
        }
    }
}
