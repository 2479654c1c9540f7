/*
 * Bundles a slot list, two display flags, a selection handler and a modifier, so that Content can
 * later emit TimeSlotsContent with exactly these values passed by name. The class keeps no state
 * and does not read the flags itself.
 */
package app.addcontact.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.planned.presentation.model.TimeSlot
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler
import kotlinx.collections.immutable.ImmutableList

class TimeSlotListContent(
    private val slots: ImmutableList<TimeSlot>,
    private val showDates: Boolean,
    private val showHours: Boolean,
    private val onSlotSelected: TimeSlotSelectionHandler,
    private val modifier: Modifier,
) {

    @Composable
    fun Content() {
        TimeSlotsContent(
            slots = slots,
            showDates = showDates,
            showHours = showHours,
            onSlotSelected = onSlotSelected,
            modifier = modifier,
        )
    }
}
