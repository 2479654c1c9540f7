/*
 * Builds the flat list of screen items for the temperature overview and hands it to the shared
 * data panel layout. For each section it emits a header followed by one card per place, and each
 * card carries one badge per device. A badge is flagged when a matching alert reports that
 * device's reading out of threshold. Sections with no places are dropped, header included, and the
 * same alert list and click handler are passed on to the item renderer.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.TemperatureDeviceBadges
import app.persistent.ImmutableList
import app.persistent.toImmutableList
import app.temperaturealert.isOutOfThreshold
import lanredex.sensorcard.SensorCardData
import app.theme2.AppTheme
import app.ui.compose.ComposableLayouts
import app.ui.compose.GridContent
import app.ui.compose.ScreenItem
import app.ui.layout.isExpanded
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.functions.Function3

class TemperatureSectionsContent(
    private val temperatures: LanreDexTemperatures,
    private val settingsState: ImmutableList<GridContent>,
    private val modifier: Modifier,
    private val temperatureAlerts: ImmutableList<TemperatureAlert>,
    private val onRoomClick: (RoomTemperatures) -> Unit,
) : Function3<AppTheme, Composer, Int, Unit> {
    @Composable
    override fun invoke(strings: AppTheme, composer: Composer, changed: Int) {
        // Computed once per composition and given to both the item renderer and the panel, so they
        // agree on layout.
        val portrait = isExpanded(AppTheme.getCurrentTheme(composer))
        // The list is rebuilt on every recomposition; nothing here is remembered.
        val items: ImmutableList<ScreenItem> = ArrayList<ScreenItem>().apply {
            temperatures.sections.forEach { s ->
                val key = s.key ?: PlaceKey.UNKNOWN
                val tempHeader = listOf<ScreenItem>(ScreenItem.Header(key))
                val tempItems = s.places.map { r ->
                    val badges = r.components.map { c ->
                        // A device is flagged when one of its alerts matches and its temperature is out of range
                        val outOfThreshold = temperatureAlerts.isNotEmpty() && temperatureAlerts.any { ta ->
                            ta.sensorId == c.deviceId && isOutOfThreshold(ta, c.temperature)
                        }
                        TemperatureDeviceBadges.temperatureBadge(c, outOfThreshold)
                    }
                    ScreenItem.Content(SensorCardData(r.key, badges, r, r.index))
                }
                // A section with three places adds four items, a header and three cards; one with
                // zero places adds none, so no empty header appears.
                this.addAll(if (tempItems.isNotEmpty()) tempHeader + tempItems else emptyList())
            }
        }.toImmutableList()
        ComposableLayouts.DataPanel(
            items = items,
            headerContent = TemperatureItemsHeaderContent(strings),
            itemContent = TemperatureItemContent(temperatureAlerts, portrait, onRoomClick),
            settingsState = settingsState,
            modifier = modifier,
            portrait = portrait,
            composer = composer,
        )
    }
}
