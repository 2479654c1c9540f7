/*
 * Handles the system access switch as a plain `(Boolean) -> Unit` callback.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess

class SystemAccessToggle(
    private val onSystemAccessChange: (SystemAccess) -> Unit,
    private val user: PermanentUserDetailModel,
    private val pinErrorState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(accessChecked: Boolean) {
        // Checking the switch reports a copy of the current systemAccess with hasSystemAccess set
        // to true.
        if (accessChecked) {
            onSystemAccessChange(
                user.systemAccess.copy(
                    hasSystemAccess = true
                )
            )
        } else {
            // Unchecking never calls onSystemAccessChange. It only sets the shared pinErrorState
            // flag to true.
            pinErrorState.value = true
        }
    }
}
