/*
 * Runs one of two deferred UI actions chosen by mode. Mode 0 sends an EditRuleActionState intent
 * carrying StateChangeModel.Off to the stored intent callback. Any other mode updates a
 * TakePhotoActivity's label and icon, then starts a zoom-in animation.
 */
package app.automation.ui

import app.automation.rules4.AutomationRuleIntent
import app.photo.ui.TakePhotoAction
import app.util.ViewUtils
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.tc.R
import com.selvozo.tc.ui.photo.TakePhotoActivity

class ActionLambda(
    val target: Any?,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> (target as (AutomationRuleIntent) -> Unit)(AutomationRuleIntent.EditRuleActionState(StateChangeModel.Off))
            else -> with(target as TakePhotoActivity) {
                // This branch runs for every mode other than 0 and casts target to
                // TakePhotoActivity, so any other target type throws ClassCastException.
                val binding = binding
                binding.label1.text = getTranslation(R.string.motion_image_mentioned)
                binding.icon10.apply {
                    setImageResource(R.drawable.ic_motion_hit)
                    ViewUtils.show(this)
                }
                animateZoomIn(
                    binding.checkMobile,
                    TakePhotoAction(this, 2)
                )
            }
        }
    }
}
