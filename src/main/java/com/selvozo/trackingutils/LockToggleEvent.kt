/*
 * Records a "lock_toggle" event whose two string parameters are the panel's protocol label and the
 * state string of the new on/off value.
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType

data class LockToggleEvent(
    val panelType: ProtocolType,
    val newState: OnOffEventParam,
): TrackingEvent {
    override val name: String
        get() = "lock_toggle"

    /**
     * Both values are read once here, when the event is created.
     */
    override val params = mapOf(
        "panel_type" to TrackingEvent.EventParam.ParamString(panelType.label),
        "new_state" to TrackingEvent.EventParam.ParamString(newState.state)
    )
}
