package com.selvozo.models

/**
 * A smart plug of a panel. [state] is the backend's text ("on", "off" or "unreachable");
 * [lastChanged] is when it last changed (ISO-8601).
 */
data class Smartplug(
    val id: String? = null,
    val serialNo: String? = null,
    val panelId: String? = null,
    val label: String? = null,
    val state: String? = null,
    val lastChanged: String? = null,
    val smartplugType: SmartplugType = SmartplugType.INDOOR,
) {
    enum class SmartplugType {
        INDOOR,
        OUTDOOR,
    }

    val smartplugStatus: SmartplugStatus
        get() = when (state) {
            "on" -> SmartplugStatus.ON
            "off" -> SmartplugStatus.OFF
            "unreachable" -> SmartplugStatus.UNREACHABLE
            else -> SmartplugStatus.UNKNOWN
        }

    val isOn: Boolean
        get() = smartplugStatus == SmartplugStatus.ON

    val isOff: Boolean
        get() = smartplugStatus == SmartplugStatus.OFF

    val isUnreachable: Boolean
        get() = smartplugStatus == SmartplugStatus.UNREACHABLE
}
