/*
 * Holds three composables for the humidity screen. Two wrap a place's content class in a
 * ContentSlot. The third turns a device collection into titled list items and hands them to
 * ItemColumn with the click handler. Each item takes its name from its component type's label,
 * shows a subtitle when the battery is low, and uses IconContent and ReadingTextContent for its
 * slots.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.HumidityDeviceDTO
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.theme2.AppTheme
import app.theme2.ContentSlot

import app.ui.compose.ItemColumn
import app.ui.compose.ListItem

import com.selvozo.models.lanredex.ComponentType

import app.ui.components.ComponentLabels

internal object HumidityComposables {

    @Composable
    fun PlaceSection(place: PlaceHumidityDTO, name: String, modifier: Modifier) {
        val data = ContentSlot(
            content = HumidityScreenContent2(place, name, modifier)
        )
        data
    }

    @Composable
    fun HumidityItemList(
        items: Cf.b_2<HumidityDeviceDTO>,
        customerServiceNumber: String,
        itemHandler: Function1<HumidityDeviceDTO?, Unit>
    ) {
        val context = LocalContext.current
        // Counts every device in order, starting at 1 because the index is incremented before it
        // is used.
        var index = 0
        val map = Cf.a_2.b(items.map { place ->
            index++
            val actionFactory = PhoneDialerAction(0, customerServiceNumber, context)
            var name = AppTheme.stringResource(ComponentLabels.labelRes(place.componentType))
            // Numbering applies only when there is more than one device and this one is a
            // SmokeDetectorSync. The number is the device's position among all devices, so in a
            // three-item list a smoke detector in third place gets 3 even if it is the only one.
            if (items.size > 1 && ComponentType.SmokeDetectorSync === place.componentType) {
                name = String.format("%s %s", name, index)
            }
            // Built but not attached to the item, which has no click action
            RememberedActionFactory(actionFactory)
            ListItem.GenericItem(
                title = name,
                subtitle = if (place.lowBattery) HumidityTitleLambda() else null,
                icon = { IconContent(place)() },
                temperature = { ReadingTextContent(place)() },
                hasLowBattery = place.lowBattery
            )
        })
        ItemColumn(
            items = map,
            modifier = Modifier.padding(bottom = 16.dp),
            onItemClick = itemHandler
        )
    }

    @Composable
    fun PlaceTitle(place: PlaceHumidityDTO, name: String, modifier: Modifier) {
        // The passed modifier is not applied; the content always gets a plain Modifier
        val data = ContentSlot(
            content = HumidityContentBody(place, name, Modifier)
        )
        data
    }
}
