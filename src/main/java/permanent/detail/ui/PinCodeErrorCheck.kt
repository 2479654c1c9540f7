/*
 * Decides whether to continue to the next step or to flag a pin code error, based on the user's
 * system access.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

class PinCodeErrorCheck(
    private val user: PermanentUserDetailModel,
    private val onProceed: () -> Unit,
    private val pinErrorState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val sys = user.systemAccess
        val access = sys.validatePinCode()
        // The error flag is set only when the user has system access and validation returned a pin
        // code error. In every other case onProceed runs.
        if (access.hasSystemAccess && access.pinCodeError != null) {
            pinErrorState.value = true
        } else {
            onProceed()
        }
    }
}
