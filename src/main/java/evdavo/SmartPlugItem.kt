/*
 * Builds the status line for a smart plug item: a translated status word, optionally followed by
 * when it was recorded. The timestamp is parsed in the item's time zone, or PanelStatus2.Default.
 * It is then worded as today, yesterday, or a short day-month date, each with the clock time.
 */
package evdavo

import com.selvozo.crow.R
import com.selvozo.models.SmartplugStatus
import app.datetime.PanelStatus2
import app.datetime.PanelTime.PanelTimeFactory
import app.resources.ResourceProvider
import java.util.Locale

internal fun SmartPlugItemModel.buildStatusText(
    translationService: ResourceProvider,
    locale: Locale?,
): String {
    // The when has no else branch, so it covers every enum value, and adding a new status breaks
    // compilation here.
    val statusResId = when (smartplugStatus) {
        SmartplugStatus.ON     -> R.string.evdaVo_status_on
        SmartplugStatus.OFF    -> R.string.evdaVo_status_off
        SmartplugStatus.UNREACHABLE  -> R.string.evdaVo_status_unreachable
        SmartplugStatus.UNKNOWN      -> R.string.evdaVo_status_unknown
    }

    val stateText = translationService.getString(statusResId)

    // A null timestamp leaves datePart null, and the line is then only the status word.
    val datePart = timestamp
        ?.let { PanelTimeFactory.parse(it, timeZone ?: PanelStatus2.Default) }
        ?.let { time ->
            val timeStr = time.formatClock()
            // Falls back to the device default locale when none is given.
            when {
                time.isToday()     -> translationService.formatString(
                    timeStr,
                    resId = R.string.evdaVo_date_today,
                )
                time.isYesterday() -> translationService.formatString(
                    timeStr,
                    resId = R.string.evdaVo_date_yesterday,
                )
                else               -> translationService.formatString(
                    time.formatDayMonthShort(locale ?: Locale.getDefault()), timeStr,
                    resId = R.string.evdaVo_date_na,
                )
            }
        }

    // For example, OFF with a timestamp gives "<off text>, <date text>". UNREACHABLE while not
    // loading drops the date even when a timestamp exists.
    return if (datePart == null || isStatusUnavailable()) {
        stateText
    } else {
        "$stateText, $datePart"
    }
}
