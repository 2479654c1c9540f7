/*
 * Holds the zero-argument callbacks that the disarm dialog's composables keep. Three of them send
 * a CheckPanelResult to the fragment through sendDisarmResult. DismissAction and CancelAction both
 * send Cancelled, and ShowDisarmAction sends Success(true). The fourth starts the view model's
 * ask-to-disarm coroutine.
 */
package app.disarm.ui

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class DismissAction(
    private val fragment: CheckPanelIsDisarmedDialogFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.sendDisarmResult(CheckPanelResult.Cancelled)
    }
}

// Bound reference to CheckPanelIsDisarmedViewModel.onAskToDisarm.
internal class AskToDisarmRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val viewModel = receiver as CheckPanelIsDisarmedViewModel
        // The receiver must be a CheckPanelIsDisarmedViewModel, or the cast throws. The coroutine
        // runs in viewModelScope, so it is cancelled together with the view model, and invoke
        // returns before the coroutine finishes.
        viewModel.viewModelScope.launch(block = AskToDisarmCoroutine(viewModel, null))
    }
}

internal class ShowDisarmAction(
    private val fragment: CheckPanelIsDisarmedDialogFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // This sends true, unlike the Success(false) that PanelThemeContent sends when the state
        // is already Disarmed.
        val result = CheckPanelResult.Success(true)
        fragment.sendDisarmResult(result)
    }
}

internal class CancelAction(
    private val fragment: CheckPanelIsDisarmedDialogFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.sendDisarmResult(CheckPanelResult.Cancelled)
    }
}
