/*
 * Animates the binding between the two values, waits 900 and animates back, then waits 900 more
 * before running HomeActionLambda. Each step is scheduled inside the previous delayed block, so
 * they run in order.
 */
package app.photo.ui

import app.binding.AbstractIconGridBinding
import com.selvozo.tc.ui.photo.TakePhotoActivity
import home.viewmodel.HomeActionLambda
import app.ui.toolbar.EditTextUtils

class PhotoFlowAction(val s: AbstractIconGridBinding, val activity: TakePhotoActivity) : () -> Unit {
    override fun invoke() {
        TakePhotoActivity.animateColor(s, -16777216, -65536)

        EditTextUtils.runDelayed(900) {
            TakePhotoActivity.animateColor(s, -65536, -16777216)

            EditTextUtils.runDelayed(
                900L, HomeActionLambda(activity, 2)
            )
        }
    }
}
