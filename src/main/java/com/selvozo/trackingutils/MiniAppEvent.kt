/*
 * Builds the event logged when a mini app is opened or left. The action decides the event name.
 * The category's name, the protocol label and the panel number become three string parameters.
 */
package com.selvozo.trackingutils

import app.dashboard.DashboardCategory
import app.dashboard.ProtocolType

data class MiniAppEvent(
    val actionType: MiniAppAction,
    val miniAppName: DashboardCategory,
    val panelType: ProtocolType,
    val panelNumber: String
    ): TrackingEvent {
    /**
     * The when covers every subtype of the sealed MiniAppAction, so adding a new action will not
     * compile until it gets a name here. For example, Open gives "open_miniapp".
     */
    private val actionName = when (actionType) {
        is MiniAppAction.Leave -> "miniapp_leave"
        is MiniAppAction.Open -> "open_miniapp"
    }
    override val name: String
        get() = actionName

    override val params: Map<String, TrackingEvent.EventParam.ParamString> = mapOf(
        "type" to TrackingEvent.EventParam.ParamString(miniAppName.name),
        "panel_type" to TrackingEvent.EventParam.ParamString(panelType.label),
        "panel_number" to TrackingEvent.EventParam.ParamString(panelNumber),
    )
}
