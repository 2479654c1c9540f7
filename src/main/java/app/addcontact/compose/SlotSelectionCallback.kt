/*
 * Adapts a row's Boolean selection change into a TimeSlotSelectionHandler call by pairing it with
 * the fixed index given at construction.
 */
package app.addcontact.compose

import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler
import kotlin.Unit

class SlotSelectionCallback(
    private val onSlotSelected: TimeSlotSelectionHandler,
    private val index: Int,
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        onSlotSelected(index, selected)
    }
}
