/*
 * Runs the disarm check for the dialog. On creation it asks the account use case whether the panel
 * is disarmed. After the user confirms, it fetches disarm parameters. Each outcome is written into
 * a Compose state that the fragment reads.
 */
package app.disarm.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.interactor.DeleteMyAccountUseCase
import app.account.interactor.checkPanelIsDisarmed
import result.ApiResult
import app.ui3.apiErrorMessageId
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.core.GetDisarmParametersUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CheckPanelIsDisarmedViewModel @Inject constructor(
    val repository: DeleteMyAccountUseCase,
    val disarmService: GetDisarmParametersUseCase,
) : ViewModel() {
    /**
     * The state starts as Loading until the first check returns. It is a Compose state, so writes
     * from the coroutine redraw the dialog.
     */
    val state =
        mutableStateOf<CheckPanelIsDisarmedState>(CheckPanelIsDisarmedState.Loading)

    init {
        viewModelScope.launch {
            // true gives Disarmed and false gives AskToDisarm. A failure gives Error with a
            // message id from apiErrorMessageId, and the dialog stays open.
            state.value = when (val checkResult = repository.checkPanelIsDisarmed()) {
                is ApiResult.Success -> {
                    if (checkResult.value) CheckPanelIsDisarmedState.Disarmed
                    else CheckPanelIsDisarmedState.AskToDisarm
                }
                is ApiResult.Failure ->
                    CheckPanelIsDisarmedState.Error(apiErrorMessageId(checkResult.error))
            }
        }
    }

    fun onAskToDisarm() {
        viewModelScope.launch {
            // A failure here becomes CouldNotDisarm, not Error, so the fragment closes with Cancel
            // instead of showing a message.
            state.value = when (val disarmResult = disarmService()) {
                is ApiResult.Success ->
                    CheckPanelIsDisarmedState.GoToDisarm(
                        panelId = disarmResult.value.panelId,
                        panelCodeLength = disarmResult.value.panelCodeLength,
                    )
                is ApiResult.Failure -> CheckPanelIsDisarmedState.CouldNotDisarm
            }
        }
    }
}
