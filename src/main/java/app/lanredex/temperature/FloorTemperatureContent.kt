/*
 * Invoked with a composer and an unused changed value, it calls the ordering list composable again
 * with the captured arguments.
 */
package app.lanredex.temperature

import androidx.compose.ui.d_2
import com.selvozo.crow.home.products.temperatures.TemperatureOrderingRoomsChanged
import com.selvozo.crow.home.products.temperatures.TemperatureOrderingTrackedDismiss
import com.selvozo.data.dto.TemperatureOrderingDto
import com.selvozo.models.lanredex.FloorTemperatures
import compose.ChangedFlags
import immutable.ItemList
import runtime.ComposeContext

/**
 * Re-runs the ordering list with the same arguments when its scope is recomposed.
 */
class FloorTemperatureContent(
    @JvmField val floors: ItemList<FloorTemperatures>,
    @JvmField val ordering: TemperatureOrderingDto,
    @JvmField val onDismiss: TemperatureOrderingTrackedDismiss,
    @JvmField val modifier: d_2,
    @JvmField val onRoomsChanged: TemperatureOrderingRoomsChanged,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposeContext
        (p2 as Number).toInt()
        // The lowest bit is forced on before ChangedFlags.update, e.g. a captured 4 becomes 5 and
        // a captured 5 stays 5.
        val flags = ChangedFlags.update(changed or 1)
        TemperatureOrderingViews.TemperatureOrderingList(
            floors,
            ordering,
            onDismiss,
            modifier,
            onRoomsChanged,
            composer,
            flags
        )
    }

}
