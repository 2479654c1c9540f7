/*
 * Renders the row at a given index of slots inside a lazy list, reporting that row's selection
 * changes to onSlotSelected together with its index.
 */
package app.addcontact.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selvozo.crow.planned.presentation.model.TimeSlot
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler

class TimeSlotListItems(
    private val slots: List<TimeSlot>,
    private val onSlotSelected: TimeSlotSelectionHandler,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within slots, or the lookup throws.
        val item = slots[index]
        TimeSlotItem(
            slot = item,
            onSelectedChange = remember(onSlotSelected, index) { SlotSelectionCallback(onSlotSelected, index) },
        )
    }
}
