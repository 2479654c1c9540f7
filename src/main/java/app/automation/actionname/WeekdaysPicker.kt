/*
 * Shows seven round day toggles, Monday first, inside one generic list item and reports each
 * change as a copy of the model. Nothing is remembered here: the selection shown comes from
 * currentWeekdays, so the caller must pass the new model back for a tap to show. A tap turns a day
 * on freely but turns one off only while another day stays selected.
 */
package app.automation.actionname

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import app.theme2.ContentSlot as JupiterContext
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem.GenericItem
import textstyle.scaled
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * A composable function that displays a weekdays picker.
 *
 * @param title The title of the picker.
 * @param currentWeekdays The current weekdays model.
 * @param modifier The modifier to apply to the picker.
 * @param enabled Whether the picker is enabled.
 * @param onChange The callback to be called you change the weekdays model.
 */
@Composable
fun WeekdaysPicker(
    title: String,
    currentWeekdays: WeekdaysModel,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onChange: (WeekdaysModel) -> Unit = DefaultWeekdaysListener.DEFAULT,
) = JupiterContext {
    // The picker is wrapped as the only entry of an item column so it gets the shared list item
    // layout.
    ItemColumn(
        items = listOf(
            GenericItem(
                start = {
                    WeekdaysPickerCore(
                        model = currentWeekdays,
                        title = title,
                        onChange = onChange,
                        enabled = enabled,
                        modifier = Modifier
                    )
                }
            )
        ).toPersistentList(),
        modifier = Modifier.padding(top = 8.dp)
    )
}

@Composable
private fun WeekdaysPickerCore(
    model: WeekdaysModel,
    title: String,
    onChange: (WeekdaysModel) -> Unit,
    enabled: Boolean,
    modifier: Modifier
) = JupiterContext {
    // Short day labels in display order; the position in this list is the index into model.days,
    // so Monday is index 0 and Sunday index 6.
    val weekdays = listOf(
        R.string.monday_short,
        R.string.tuesday_short,
        R.string.wednesday_short,
        R.string.thursday_short,
        R.string.friday_short,
        R.string.saturday_short,
        R.string.sunday_short,
    ).toPersistentList()
    // Mutable copy of the model's flags, rebuilt from the model each time this runs. model.days
    // needs at least seven entries, or days[index] throws.
    val days = model.days.toMutableList()
    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)) {
        // Each circle gets a seventh of the width, capped at 36dp: 280dp wide gives 40dp, capped
        // to 36dp, while 210dp gives 30dp.
        val daySize: Dp = (maxWidth / 7).coerceAtMost(36.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            weekdays.forEachIndexed { index, text ->
                val shape = CircleShape
                val day: Boolean = days[index]
                // Feeds the test tag, so a selected third day in a picker titled Alarm is tagged
                // "Alarm.Week.Day2.On".
                val status = if (day) "On" else "Off"
                Surface(
                    modifier = Modifier
                        .testTag("$title.Week.Day$index.$status")
                        .border(
                            width = 1.dp,
                            color = if (day) Color.Transparent else app.theme2.AppTheme.colors.uncheckedLabel,
                            shape = shape
                        )
                        .size(daySize),
                    shape = shape,
                    color = if (day) app.theme2.AppTheme.colors.checkedSurface else app.theme2.AppTheme.colors.uncheckedSurface,
                    onClick = {
                        if (enabled) {
                            // day is the flag read when the row was built, so the branch follows
                            // what the user saw when tapping.
                            if (day) {
                                // The last selected day can't be deselected
                                if (days[index]) {
                                    // Counts the selected days; turning off is allowed only when
                                    // at least one other stays on, so with only Monday selected a
                                    // tap on Monday does nothing.
                                    if (days.filter { it }.size > 1) {
                                        days[index] = !day
                                        onChange(model.copy(days = days))
                                    }
                                }
                            } else {
                                // Turning a day on has no limit, so any unselected day can be
                                // added at once.
                                days[index] = !day
                                onChange(model.copy(days = days))
                            }
                        }
                    }
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The label colour follows the same flag as the circle, so a selected day
                        // shows the checked label on the checked surface.
                        Text(
                            text = app.theme2.AppTheme.getString(text),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = if (days[index]) app.theme2.AppTheme.colors.checkedLabel else app.theme2.AppTheme.colors.uncheckedLabel,
                            textAlign = TextAlign.Center,
                            style = app.ui6.applyDefaultStyle(app.theme2.AppTheme.typography.body).scaled(1.2f)
                        )
                    }
                }
            }
        }
    }
}
