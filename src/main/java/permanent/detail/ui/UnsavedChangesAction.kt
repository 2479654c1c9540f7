/*
 * Decides, when invoked, whether onDiscard runs at once or the shared state is set to true so the
 * user can be prompted first. onDiscard runs at once when the check is skipped or the model
 * reports no unsaved changes.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isThereUnsavedChanges

internal class UnsavedChangesAction(
    private val skipUnsavedCheck: Boolean,
    private val model: PermanentUserDetailModel,
    private val onDiscard: () -> Unit,
    private val unsavedChangesState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // For example, with skipUnsavedCheck false and unsaved changes present, only the flag is
        // raised and onDiscard is not called.
        if (skipUnsavedCheck || !model.isThereUnsavedChanges()) {
            onDiscard()
        } else if (model.isThereUnsavedChanges()) {
            unsavedChangesState.value = true
        }
    }
}
