/*
 * Builds a one-line summary of a WeekdaysModel and shows it above WeeksPicker in a vertically
 * padded column. The summary comes from fixed strings for the no-day, every-day, workday and
 * weekend patterns. Otherwise it formats a comma-joined list of the individual active day names.
 * The picker receives the model, name, change callback and enabled flag unchanged.
 */
package app.automation.actionname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.scaledTextStyle
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Spacing
import app.typography.normalizedTextStyle
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Summary text of the selected weekdays, followed by the weekday picker.
 */
class WeekdaysSummary(
    val model: WeekdaysModel,
    val strings: AppTheme,
    val name: String,
    val onChange: (WeekdaysModel) -> Unit,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(vertical = Spacing.medium)) {
            // All seven day strings are resolved on every composition, before the summary branch
            // is known, so the else branch can pick from them.
            val mondayText = AppTheme.stringResource(2131951780)
            val tuesdayText = AppTheme.stringResource(2131951788)
            val wednesdayText = AppTheme.stringResource(2131951790)
            val thursdayText = AppTheme.stringResource(2131951786)
            val fridayText = AppTheme.stringResource(2131951778)
            val saturdayText = AppTheme.stringResource(2131951782)
            val sundayText = AppTheme.stringResource(2131951784)
            // Checks run in this order and the first match wins; a model matching none of the four
            // patterns falls through to the day list.
            val summary = when {
                model.isNoDaysActive() -> AppTheme.stringResource(2131951799)
                model.isEveryDayActive() -> AppTheme.stringResource(2131951796)
                model.isWorkdayActive() -> AppTheme.stringResource(2131951798)
                model.isWeekendActive() -> AppTheme.stringResource(2131951797)
                else -> AppTheme.stringResource(
                    2131951795,
                    buildList {
                        // Reads indices 0 through 6, so days must hold at least seven entries.
                        // Example: days [true, false, true, false, false, false, false] joins the
                        // text in mondayText, then ", ", then the text in wednesdayText. That
                        // joined text becomes the format argument of the last string resource.
                        if (model.days[0]) add(mondayText)
                        if (model.days[1]) add(tuesdayText)
                        if (model.days[2]) add(wednesdayText)
                        if (model.days[3]) add(thursdayText)
                        if (model.days[4]) add(fridayText)
                        if (model.days[5]) add(saturdayText)
                        if (model.days[6]) add(sundayText)
                    }.joinToString(", ")
                )
            }
            // The label typography is normalized first and then passed on with a 1.2 scale factor.
            Text(
                text = summary,
                modifier = Modifier.padding(start = 2.dp, top = 8.dp),
                textAlign = TextAlign.Start,
                style = scaledTextStyle(normalizedTextStyle(strings.typography.label), 1.2f),
            )
            WeeksPicker(model, name, onChange, enabled, null)
        }
    }
}
