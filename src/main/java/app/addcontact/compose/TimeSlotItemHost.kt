package app.addcontact.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.planned.presentation.model.TimeSlot

// Re-runs the TimeSlotItem composable with the arguments it was first called with.
internal class TimeSlotItemHost(
    private val slot: TimeSlot,
    private val modifier: Modifier,
    private val onSelectedChange: (Boolean) -> Unit,
) {

    /**
     * The fields are fixed when the host is built; other arguments need a new host.
     */
    @Composable
    fun Content() {
        TimeSlotItem(
            slot = slot,
            modifier = modifier,
            onSelectedChange = onSelectedChange,
        )
    }
}
