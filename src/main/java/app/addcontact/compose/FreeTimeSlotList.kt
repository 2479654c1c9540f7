/*
 * Lays out the free time slots screen as a Box. Its padded content column is drawn first, and the
 * loading spinner and failure text are drawn on top at the centre. Slots are identified to
 * onSelection by list index, together with the checked state they should take. Confirm depends on
 * models.confirmButtonEnabled and also on loading being off.
 */
package app.addcontact.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.LoadingIndicator
import com.selvozo.crow.R
import com.selvozo.crow.planned.presentation.model.FreeTimeSlotModels
import com.selvozo.crow.planned.presentation.ui.fragment.ConfirmTimeSlotAction
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler
import com.selvozo.crow.planned.presentation.ui.fragment.ViewNavigateUpAction

/**
 * The free time slots screen: a title, the slots to pick from (or a message when there are none),
 * the customer service number, Cancel and Confirm; a spinner while loading and the failure's
 * message over it all.
 */
@Composable
internal fun FreeTimeSlotList(
    models: FreeTimeSlotModels,
    onSelection: TimeSlotSelectionHandler,
    onBackClick: ViewNavigateUpAction,
    onNext: ConfirmTimeSlotAction,
    modifier: Modifier = Modifier,
) {
    // Box is used so that the spinner and failure text, declared after the column, draw over it.
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // isBooked true picks the change title, otherwise the plain title.
            Text(stringResource(if (models.isBooked) R.string.time_slots_title_change else R.string.time_slots_title))
            // For example, empty slots while isLoading is true show only the spinner; the none
            // message appears only once loading has ended with no slots.
            if (models.timeSlots.isEmpty() && !models.isLoading) {
                Text(stringResource(R.string.time_slots_none), Modifier.padding(vertical = 16.dp))
            }
            // weight(1f) gives the list the remaining height, so the contact text and buttons stay
            // below it.
            LazyColumn(Modifier.weight(1f)) {
                // A row tap and a checkbox tap both go to onSelection with the same index. For an
                // unselected slot at index 2, either tap sends (2, true).
                itemsIndexed(models.timeSlots) { index, slot ->
                    Row(Modifier.clickable { onSelection(index, !slot.selected) }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = slot.selected, onCheckedChange = { onSelection(index, it) })
                        // Printed as the start date, then the start and end hours joined by a
                        // dash.
                        Text("${slot.startPresentationDate} ${slot.startPresentationHour}-${slot.endPresentationHour}")
                    }
                }
            }
            // contactNumber is the format argument of the contact string.
            Text(stringResource(R.string.time_slots_contact, models.contactNumber))
            Row(Modifier.padding(top = 16.dp)) {
                TextButton(onClick = onBackClick) { Text(stringResource(R.string.cancel)) }
                // Both conditions must hold: confirmButtonEnabled true while isLoading is true
                // still leaves Confirm disabled.
                Button(onClick = onNext, enabled = models.confirmButtonEnabled && !models.isLoading) {
                    Text(stringResource(R.string.time_slots_confirm))
                }
            }
        }
        // The spinner sits over the content, and the list stays visible beneath it.
        if (models.isLoading) LoadingIndicator(Modifier.align(Alignment.Center))
        // A null failure shows nothing. If a failure and loading coexist, both are drawn at the
        // centre.
        models.failure?.let { Text(stringResource(it.resource), Modifier.align(Alignment.Center).padding(24.dp)) }
    }
}
