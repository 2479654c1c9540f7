/*
 * Loads the user's role and then the selected room's temperature alerts, publishing the outcome as
 * `uiState`. A refresh runs both requests in sequence inside viewModelScope. The account result is
 * stored in `isOwnerOrAdmin` before the alerts arrive, so Success carries the role from the same
 * refresh. `uiEvents` holds one-shot signals that the UI layer clears by writing a default
 * instance back.
 */
package app.temperature.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.interactor.GetAccountInformationDataUseCase
import app.account.interactor.getAccountInformation
import app.temperaturealert.GetTemperatureAlertsUseCase
import com.selvozo.crow.account.presentation.model.AccountModel
import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.people.UserType
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TemperatureDetailsViewModel(
    private val temperatureRepository: GetTemperatureAlertsUseCase,
    private val accountRepository: GetAccountInformationDataUseCase,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Written only by onAccountApiResult. It stays false until an account call succeeds with an
     * Owner or Admin role.
     */
    private var isOwnerOrAdmin: Boolean = false

    private val mutableUiState = MutableStateFlow<TemperatureDetailsState>(TemperatureDetailsState.Loading)
    val uiState: StateFlow<TemperatureDetailsState> = mutableUiState

    /**
     * This is public and mutable so the fragment and the composable can reset events after
     * handling them.
     */
    val mutableUiEvents = MutableStateFlow(TemperatureAlertUiEvents())
    val uiEvents: StateFlow<TemperatureAlertUiEvents> = mutableUiEvents

    init {
        // Starting the first load here means the screen leaves Loading without the UI having to
        // call refresh.
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {

            // Every refresh, including a retry after Error, shows Loading again until the alert
            // request finishes.
            mutableUiState.value = TemperatureDetailsState.Loading

            // The account call runs first on the repository's dispatcher. Its result must be
            // applied before the alerts, because hasAdmin is read from it.
            onAccountApiResult(withContext(accountRepository.dispatcher) {
                accountRepository.getAccountInformation()
            })

            // The key matches the navigation argument name. If the room is absent, the state
            // becomes Error and no alerts are requested, but the account result has already been
            // applied.
            val selectedRoom = state.get<RoomTemperatures>("selectedRoom")
            if (selectedRoom == null) {
                mutableUiState.value = TemperatureDetailsState.Error
                return@launch
            }

            val roomId = selectedRoom.roomId

            onTemperatureApiResult(withContext(temperatureRepository.dispatcher) {
                temperatureRepository(roomId)
            })
        }
    }

    // Only owners and admins may edit alerts; everyone else gets an info toast.
    fun openAlertSettings(isHighTemperatureAlert: Boolean, temperatureAlert: TemperatureAlert?) {
        // This uses the role from the last completed account call. Until one succeeds, every click
        // produces the info toast.
        if (isOwnerOrAdmin) {
            // A fresh instance replaces any unhandled flags from an earlier event.
            mutableUiEvents.value = TemperatureAlertUiEvents(
                shouldOpenAlertSettings = true,
                isHighTemperatureAlert = isHighTemperatureAlert,
                selectedAlert = temperatureAlert
            )
        } else {
            mutableUiEvents.value = TemperatureAlertUiEvents(shouldShowInfoToast = true)
        }
    }

    private fun onTemperatureApiResult(
        result: ApiResult<ApiError, List<TemperatureAlert>>
    ) {
        when (result) {
            is ApiResult.Failure -> {
                // A failed alert request shows Error even when the account call succeeded.
                mutableUiState.value = TemperatureDetailsState.Error
            }
            is ApiResult.Success -> {
                mutableUiState.value = TemperatureDetailsState.Success(
                    alerts = result.value, hasAdmin = isOwnerOrAdmin
                )
            }
        }
    }

    private fun onAccountApiResult(result: ApiResult<ApiError, AccountModel>) {
        when (result) {
            is ApiResult.Failure -> {
                isOwnerOrAdmin = false
            }
            is ApiResult.Success -> {
                // For example, role Owner or Admin gives true and any other role gives false. A
                // failed call gives false through the branch above.
                isOwnerOrAdmin =
                    result.value.accountInfo.role == UserType.Owner || result.value.accountInfo.role == UserType.Admin
            }
        }
    }
}
