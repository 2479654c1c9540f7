/*
 * Holds the free-slot models, three callbacks and a modifier, so that calling Content later emits
 * FreeTimeSlotList with exactly these values; the class keeps no state and reads none of the
 * callbacks itself.
 */
package app.addcontact.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.planned.presentation.model.FreeTimeSlotModels
import com.selvozo.crow.planned.presentation.ui.fragment.ConfirmTimeSlotAction
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler
import com.selvozo.crow.planned.presentation.ui.fragment.ViewNavigateUpAction

internal class FreeTimeSlotContent(
    private val models: FreeTimeSlotModels,
    private val onSlotSelected: TimeSlotSelectionHandler,
    private val onSlotChanged: ViewNavigateUpAction,
    private val onSlotRemoved: ConfirmTimeSlotAction,
    private val modifier: Modifier,
) {

    @Composable
    fun Content() {
        // The arguments are passed by position, so this order must stay in step with
        // FreeTimeSlotList's parameter list.
        FreeTimeSlotList(models, onSlotSelected, onSlotChanged, onSlotRemoved, modifier)
    }
}
