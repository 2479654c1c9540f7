/*
 * Callback whose only effect is setting the shared visibility state to false.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState

internal class DismissStateAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
