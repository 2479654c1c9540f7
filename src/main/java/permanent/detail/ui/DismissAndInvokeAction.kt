/*
 * Callback that first sets the shared visibility state to false and then runs onConfirm, so the
 * flag is already cleared when onConfirm starts.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState

internal class DismissAndInvokeAction(
    private val onConfirm: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
        onConfirm()
    }
}
