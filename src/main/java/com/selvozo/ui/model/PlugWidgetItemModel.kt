package com.selvozo.ui.model

import app.datetime.PanelTime
import com.selvozo.data.model.WidgetSmartplugItem
import com.selvozo.models.SmartplugStatus
import app.resources.ResourceProvider
import java.time.format.DateTimeFormatter
import java.util.Locale

data class PlugWidgetItemModel(
    val plugId: String?,
    val label: String?,
    val isLoading: Boolean,
    val smartplugStatus: SmartplugStatus,
    val panelTime: PanelTime?,
) {
    val isOn: Boolean = smartplugStatus == SmartplugStatus.ON
    val isOff: Boolean = smartplugStatus == SmartplugStatus.OFF
    /**
     * The when below has exactly these four statuses, so exactly one of isOn, isOff and
     * isDisconnected is true.
     */
    val isDisconnected: Boolean =
        smartplugStatus == SmartplugStatus.UNKNOWN || smartplugStatus == SmartplugStatus.UNREACHABLE

    companion object {
        /**
         * Builds the status text of a smartplug, followed by the time of the last change
         * when the plug is on or off.
         * @param smartplugStatus: The current smartplug status at the panel.
         * @param panelTime: Used to extract the time of the last update, to the panel, for the status.
         * @param translate: Used to retrieve string resources.
         * @param locale: Used to format the string properly depending on the user's locale.
         **/
        fun getStatusText(
            smartplugStatus: SmartplugStatus,
            panelTime: PanelTime?,
            translate: ResourceProvider,
            locale: Locale,
        ): String {
            // String resource ids of the status labels
            val key = when (smartplugStatus) {
                SmartplugStatus.ON -> 2131953292
                SmartplugStatus.OFF -> 2131953291
                SmartplugStatus.UNKNOWN -> 2131952102
                SmartplugStatus.UNREACHABLE -> 2131952103
            }
            var statusText = translate.getString(key)

            // We will only show the time if the status is known.
            val isUnknownOrUnreachable =
                smartplugStatus.isUnknown() || smartplugStatus.isUnreachable()
            // With a null panelTime or an unknown or unreachable status, only the plain status
            // label is returned.
            if (panelTime != null && !isUnknownOrUnreachable) {
                val zonedDateTime = panelTime.dateTime
                // Changes from today or yesterday show the clock time followed by a label resource
                // picked by which day it is. Older changes use the locale-aware "HH:mm dd/MM"
                // pattern instead.
                val dateText = if (panelTime.isToday() || panelTime.isYesterday()) {
                    val timeText = panelTime.formatClock()
                    val literalResId = if (panelTime.isToday()) 2131953406 else 2131953591
                    val literalText = translate.getString(literalResId)
                    "$timeText $literalText"
                } else {
                    val pattern =
                        DateTimeFormatter.ofPattern("HH:mm dd/MM", locale)
                    zonedDateTime.format(pattern)
                }
                statusText = when (smartplugStatus) {
                    SmartplugStatus.ON,
                    SmartplugStatus.OFF,
                    -> "$statusText, $dateText"

                    SmartplugStatus.UNKNOWN, SmartplugStatus.UNREACHABLE -> statusText
                }
            }
            return statusText
        }

        fun from(
            smartplug: WidgetSmartplugItem,
            timeZoneOffset: Int?,
            timeZoneName: String?,
        ): PlugWidgetItemModel {
            // A missing plug status becomes UNKNOWN, so the item shows as disconnected. The time
            // of the last change comes from either the epoch timestamp with an offset or the ISO
            // 8601 string with a zone id.
            return PlugWidgetItemModel(
                plugId = smartplug.id,
                label = smartplug.label,
                isLoading = smartplug.isLoading,
                smartplugStatus = smartplug.smartplugStatus ?: SmartplugStatus.UNKNOWN,
                panelTime = PanelTime.PanelTimeFactory.parseFirstAvailable(
                    serverTimeZoneOffset = smartplug.lastChangedUtc,
                    serverTimeZoneOffsetVersion = timeZoneOffset,
                    serverFallbackTime = smartplug.lastChanged,
                    serverTimeZone = timeZoneName,
                ),
            )
        }
    }
}
