/*
 * Draws one time slot as a clickable row: a checkbox showing slot.selected, a 16 dp gap, then a
 * label with the slot's date and hour range. Selection changes are only reported through
 * onSelectedChange; the class keeps no state of its own, so the checkbox reflects whatever slot
 * the caller supplies.
 */
package app.addcontact.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppText
import app.theme.LocalAppTypography
import com.selvozo.crow.planned.presentation.model.TimeSlot

internal class TimeSlotItemContent(
    private val onSelectedChange: (Boolean) -> Unit,
    private val slot: TimeSlot,
) {

    @Composable
    fun Content() {
        val checked = slot.selected
        val primaryColor = MaterialTheme.colors.primary
        val uncheckedColor = MaterialTheme.colors.onSurface

        // Both the row click and the checkbox callback ask for the opposite of slot.selected
        // rather than flipping local state, so the shown tick changes only when the caller passes
        // a slot with a new selected value.
        Row(
            modifier = Modifier.clickable { onSelectedChange(slot.selected.not()) }
        ) {
            // The checkbox is disabled, so taps on the box do not run onCheckedChange; selection
            // goes through the Row's clickable instead.
            Checkbox(
                checked = checked,
                onCheckedChange = { onSelectedChange(slot.selected.not()) },
                modifier = Modifier.align(Alignment.CenterVertically).padding(vertical = 24.dp),
                enabled = false,
                colors = CheckboxDefaults.colors(
                    checkedColor = primaryColor,
                    uncheckedColor = uncheckedColor.copy(alpha = 0.6f),
                    disabledColor = uncheckedColor.copy(alpha = 0.38f)

                )

            )

            Spacer(modifier = Modifier.width(16.dp))

            // Date, start hour and end hour joined; e.g. date "Mon 3" with hours "09:00" and
            // "10:00" gives "Mon 3 09:00-10:00".
            AppText(
                text = "${slot.startPresentationDate} ${slot.startPresentationHour}-${slot.endPresentationHour}",
                modifier = Modifier.align(Alignment.CenterVertically),
                style = LocalAppTypography.current.largeBody
            )
        }
    }
}
