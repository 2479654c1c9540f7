package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Arming state of a panel and of its annex, whether the panel is online, and when the state was
 * last set: [statusTime] in the panel's local time, [statusTimeUtc] in UTC (ISO-8601 text), with
 * the panel's offset in minutes and its time zone name.
 */
data class PanelStatus(
    @Json(name = "Status") val status: ArmStatus = ArmStatus.Unknown,
    @Json(name = "AnnexStatus") val annexStatus: ArmStatus = ArmStatus.Unknown,
    @Json(name = "IsOnline") val isOnline: Boolean = false,
    @Json(name = "StatusTime") val statusTime: String? = null,
    @Json(name = "StatusTimeUtc") val statusTimeUtc: String? = null,
    @Json(name = "PanelTimeZoneOffset") val panelTimeZoneOffset: Int? = null,
    @Json(name = "TimeZoneName") val timeZoneName: String? = null,
) {
    fun isTotalOrPartialArmed() = status == ArmStatus.ArmedTotal || status == ArmStatus.ArmedPartial

    /** The annex (outdoor) part is armed. */
    fun isAnnexArmed() = annexStatus == ArmStatus.ArmedTotal || annexStatus == ArmStatus.ArmedPartial

    /** The panel reports an arm state, so it can be armed and disarmed. */
    fun isActivated() = status != ArmStatus.Unknown
}
