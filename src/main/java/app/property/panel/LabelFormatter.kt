/*
 * Turns a PanelTime into a label of day then clock time joined by ", ", or null for a null input.
 */
package app.property.panel

import app.datetime.PanelTime
import app.session.RealTranslationService
import java.util.Locale
import app.text.StringFormatter
import com.selvozo.crow.R

class LabelFormatter(
    val resources : RealTranslationService,
    private val locale: Locale,
) {
    fun formatLabel(panelTime: PanelTime?): String? {
        return if (panelTime == null) {
            null
        } else {
            // Translated words cover today and yesterday; other days get the locale's long
            // day-month form.
            val day = when {
                panelTime.isToday() ->
                    resources.resolveString(R.string.today)
                panelTime.isYesterday() ->
                    resources.resolveString(R.string.yesterday)
                else ->
                    panelTime.formatDayMonthLong(locale)
            }

            // Only the day is lowercased, by the given locale's case rules.
            StringFormatter.join(
                day?.lowercase(locale),
                ", ",
                panelTime.formatClock()
            )
        }
    }
}
