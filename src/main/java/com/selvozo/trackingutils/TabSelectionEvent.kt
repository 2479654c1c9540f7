/*
 * Reports a dashboard tab selection as "tab_select", passing the tab's value, the panel type's
 * label and the panel number through as string params.
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType
import com.selvozo.trackingutils.TrackingEvent.EventParam

data class TabSelectionEvent(
    private val tab: TabSelectionTab,
    private val panelType: ProtocolType,
    private val panelNumber: String
) :
    TrackingEvent {
    private val properties = mapOf(
        "type" to EventParam.ParamString(tab.value),
        "panel_type" to EventParam.ParamString(panelType.label),
        "panel_number" to EventParam.ParamString(panelNumber)
    )

    override val name = "tab_select"
    override val params = properties

    /**
     * Each tab object carries the fixed string sent as the "type" param. For example, History
     * sends "history".
     */
    sealed class TabSelectionTab(val value: String) {
        data object Home : TabSelectionTab("home")
        data object Support : TabSelectionTab("support")

        data object Feedback : TabSelectionTab("feedback")

        data object History : TabSelectionTab("history")
        data object Account : TabSelectionTab("account")
        data object Settings : TabSelectionTab("settings")
    }
}
