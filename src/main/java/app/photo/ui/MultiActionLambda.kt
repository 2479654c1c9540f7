/*
 * Invokes one of two actions chosen by kind, casting target and argument on each call. Kind 0
 * animates the binding, then after 900 runs HomeActionLambda for the activity with 2; any other
 * kind sets the Boolean holder to false and then invokes the deny action.
 */
package app.photo.ui

import app.binding.AbstractIconGridBinding
import com.selvozo.crow.dialog.dalsatro.DenyConsentAction
import com.selvozo.tc.ui.photo.TakePhotoActivity
import home.viewmodel.HomeActionLambda
import app.ui.toolbar.EditTextUtils
import X.q0_2

class MultiActionLambda(private val kind: Int, private val target: Any, private val argument: Any) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
            TakePhotoActivity.animateColor(target as AbstractIconGridBinding, -65536, -16777216)

            EditTextUtils.runDelayed(
                900L, HomeActionLambda(argument as TakePhotoActivity, 2)
            )
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (argument as q0_2<Boolean>).value = false
            (target as DenyConsentAction).invoke()
        }
    }
}
