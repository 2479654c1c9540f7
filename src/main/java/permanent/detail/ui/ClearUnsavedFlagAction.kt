/*
 * Hides the discard-changes prompt by setting the shared MutableState flag to false when invoked.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState

internal class ClearUnsavedFlagAction(
    private val showDiscardChangesPrompt: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDiscardChangesPrompt.value = false
    }
}
