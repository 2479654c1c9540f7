/*
 * Records a "default_panel" event whose single "type" parameter is the given protocol's label.
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType

data class PanelTypeEvent(
    val panelTypeEventParam: ProtocolType
): TrackingEvent {
    override val name: String
        get() = "default_panel"

    /**
     * The label is copied once, when the event is created.
     */
    override val params = mapOf(
        "type" to TrackingEvent.EventParam.ParamString(panelTypeEventParam.label)
    )
}
