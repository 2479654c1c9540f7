/*
 * Turns the backend's state text into a SmartplugStatus and offers boolean shortcuts over it.
 */
package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A smart plug of a panel. [state] is the backend's text ("on", "off" or "unreachable");
 * [lastChanged] is when it last changed (ISO-8601).
 */
data class Smartplug(
    @Json(name = "Id") val id: String? = null,
    @Json(name = "SerialNo") val serialNo: String? = null,
    @Json(name = "PanelId") val panelId: String? = null,
    @Json(name = "Label") val label: String? = null,
    @Json(name = "State") val state: String? = null,
    @Json(name = "LastChanged") val lastChanged: String? = null,
    @Json(name = "SmartplugType") val smartplugType: SmartplugType = SmartplugType.INDOOR,
) {
    /**
     * A plug defaults to INDOOR when the payload carries no SmartplugType.
     */
    enum class SmartplugType {
        INDOOR,
        OUTDOOR,
    }

    /**
     * Worked out again on each read. The match is exact and case-sensitive, so "On" or a null
     * state gives UNKNOWN.
     */
    val smartplugStatus: SmartplugStatus
        get() = when (state) {
            "on" -> SmartplugStatus.ON
            "off" -> SmartplugStatus.OFF
            "unreachable" -> SmartplugStatus.UNREACHABLE
            else -> SmartplugStatus.UNKNOWN
        }

    /**
     * These flags all read smartplugStatus, so an UNKNOWN plug is neither on, off nor unreachable.
     */
    val isOn: Boolean
        get() = smartplugStatus == SmartplugStatus.ON

    val isOff: Boolean
        get() = smartplugStatus == SmartplugStatus.OFF

    val isUnreachable: Boolean
        get() = smartplugStatus == SmartplugStatus.UNREACHABLE
}
