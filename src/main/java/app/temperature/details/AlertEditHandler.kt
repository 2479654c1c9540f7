/*
 * Turns a kind code and two captured objects into a no-argument callback: kind 0 hands the alert
 * to AlertActions with true, and any other kind starts a color animation on a binding, then
 * schedules a PhotoFlowAction.
 */
package app.temperature.details

import app.binding.AbstractIconGridBinding
import app.photo.ui.PhotoFlowAction
import app.ui.toolbar.EditTextUtils
import com.selvozo.models.temperaturealert.TemperatureAlert
import com.selvozo.tc.ui.photo.TakePhotoActivity

class AlertEditHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> {
                // These casts are the callers' contract: kind 0 needs an AlertActions and a
                // TemperatureAlert, and any other pairing throws ClassCastException here.
                val alerts = first as AlertActions
                val alert = second as TemperatureAlert
                alerts.invoke(true, alert)
                return Unit
            }
            else -> {
                val takePhotoActivity = first as AbstractIconGridBinding
                val photoActivity = second as TakePhotoActivity
                // 0xFFFF0000 and 0xFF000000
                TakePhotoActivity.animateColor(takePhotoActivity, -65536, -16777216)
                // The action is built now from the same binding and activity but runs only after
                // the 900 delay given to postDelayed.
                EditTextUtils.postDelayed(900L, PhotoFlowAction(takePhotoActivity, photoActivity))
                return Unit
            }
        }
    }
}
