/*
 * Reports a smart plug switched on or off as "smart_plug_toggle", carrying the panel's label and
 * the new state string.
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType
import com.selvozo.trackingutils.TrackingEvent.EventParam

data class SmartPlugToggleEvent(val panelType: ProtocolType.SasProtocol, val newState: OnOffEventParam) :
    TrackingEvent {
    private val properties = mapOf("panel_type" to EventParam.ParamString(panelType.label), "new_state" to EventParam.ParamString(newState.state))

    override val name = "smart_plug_toggle"
    override val params = properties
}
