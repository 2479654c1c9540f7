/*
 * A rename callback that sends the selected lock, a copy with the new label and the SMS code to
 * updateDoorLockSettings.
 */
package app.locks.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.home.products.locks.LocksViewModel

internal class RenameLockLambda(
    private val lockState: MutableState<LockItemModel?>,
    private val viewModel: LocksViewModel
) : (
    String, // newName
    String // smsCode
) -> Unit {
    override fun invoke(newName: String, smsCode: String) {
        // With no selected lock there is nothing to rename, so the call is dropped.
        val lockItem = lockState.value ?: return
        // The name is trimmed, so "  Door  " is saved as "Door". Empty names are not rejected
        // here.
        viewModel.updateDoorLockSettings(
            lockItem,
            lockItem.copy(label = newName.trim()),
            smsCode
        )
    }
}
