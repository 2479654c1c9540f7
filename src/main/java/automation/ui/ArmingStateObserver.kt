/*
 * Reacts to each PendingAction from the shared automation view model. A Disarm opens the PIN
 * dialog, whose result comes back through ArmingResultHandler. A Save resumes and then runs the
 * stored operation, an Alert shows an error dialog, and None does nothing. All view model and
 * dialog access goes through the owning fragment.
 */
package automation.ui

import androidx.lifecycle.viewModelScope
import app.zalvivio.ZalviVioDialogs
import app.automation.rules3.PanelDisarmedResume
import app.automation.rules3.PendingAction
import app.automation.rules3.ViewModelAction
import com.selvozo.crow.R
import com.selvozo.crow.pin.presentation.model.PinEvent
import kotlinx.coroutines.launch

class ArmingStateObserver(
    private val owner: AutomationBaseFragment
) : (PendingAction) -> Unit {

    override fun invoke(state: PendingAction) {
        with(owner) {
            when (state) {

                is PendingAction.Disarm -> {
                    // The handler keeps state.operation, so the operation that needed disarming
                    // travels with the PIN result.
                    val callback = ArmingResultHandler(
                        owner,
                        state.operation
                    )

                    // fragment = this is the owner fragment because of the enclosing with block,
                    // not this observer.
                    ZalviVioDialogs.show(
                        fragment = this,
                        panelId = state.panelId,
                        panelCodeLength = state.codeLength,
                        pinEvent = PinEvent.Arming.Disarm,
                        resultHandler = callback
                    )
                }

                is PendingAction.Save -> {
                    val viewModel = getViewModel()

                    // launch returns at once, so handleSaveAction below runs without waiting for
                    // PanelDisarmedResume to finish.
                    viewModel.viewModelScope.launch {
                        PanelDisarmedResume(viewModel)
                    }

                    viewModel.handleSaveAction(state.operation)
                }

                is PendingAction.Alert -> {
                    // Only the positive button carries the message, cancel maps to Dismiss, and no
                    // neutral button is added because both neutral arguments are null.
                    showAlertDialog(
                        titleRes = R.string.generic_something_went_wrong,
                        messageRes = R.string.virtual_try_again,
                        positiveRes = R.string.generic_OK_caps,
                        positiveAction = ViewModelAction.ShowMessage(state.message),
                        neutralRes = null,
                        neutralAction = null,
                        negativeRes = R.string.generic_cancel,
                        negativeAction = ViewModelAction.Dismiss
                    )
                }

                PendingAction.None -> Unit
            }
        }
    }
}
