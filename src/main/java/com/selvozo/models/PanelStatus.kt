package com.selvozo.models

/**
 * Arming state of a panel and of its annex, whether the panel is online, and when the state was
 * last set: [statusTime] in the panel's local time, [statusTimeUtc] in UTC (ISO-8601 text), with
 * the panel's offset in minutes and its time zone name.
 */
data class PanelStatus(
    val status: ArmStatus = ArmStatus.Unknown,
    val annexStatus: ArmStatus = ArmStatus.Unknown,
    val isOnline: Boolean = false,
    val statusTime: String? = null,
    val statusTimeUtc: String? = null,
    val panelTimeZoneOffset: Int? = null,
    val timeZoneName: String? = null,
)
