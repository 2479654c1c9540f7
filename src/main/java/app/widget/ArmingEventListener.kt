/*
 * Callback interface that receives one ArmingEvent per call.
 */
package app.widget

import com.selvozo.models.arming.ArmingEvent

interface ArmingEventListener {

    fun onArmingEvent(event: ArmingEvent)
}
