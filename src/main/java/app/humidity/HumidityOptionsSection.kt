/*
 * Shows, only when the visibility flag is on, a heading followed by a list of three ordering
 * choices. The selected row comes from the single integer settings.selection, so at most one row
 * is marked, and a value outside 0, 1 and 2 marks none. Only the selected room or floor row shows
 * its description, taken from uiData. Each row's onSelected is a handler object built from the
 * settings, uiData, actions and callbacks it needs; the clear handler gets only the settings and
 * callbacks. Nothing is stored here, so the list is redrawn from whatever settings the caller
 * passes in.
 */
package app.humidity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.humidity.HumiditySettingsActions
import components.ItemColumn
import components.ListItemModel
import app.ui.compose.TitledParagraph
import kotlinx.collections.immutable.toImmutableList
import modifiers.contentPadding
import preferences.LiveAppSettings
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * Draws nothing when hidden; otherwise a full-width column with the heading, the option list and
 * closing spacing, in that order.
 */
@Composable
internal fun AppTheme.HumidityOptionsSection(
    visible: Boolean,
    settings: LiveAppSettings,
    uiData: HumiditySettingsUiData,
    actions: HumiditySettingsActions,
    callbacks: HumiditySettingsCallbacks
) {
    // Emitting nothing here lets the caller's Crossfade fade between this section and an empty
    // slot, instead of the caller deciding whether to call it.
    if (!visible) return
    Column(modifier = Modifier.fillMaxWidth()) {
        // The heading gets section spacing above it plus content padding. The list below has only
        // vertical padding, so its rows are not inset by contentPadding here.
        TitledParagraph(
            title = string(R.string.product_settings_humidity_levels_heading),
            description = string(R.string.product_settings_humidity_levels_description),
            modifier = Modifier
                .padding(top = JupiterDimens.sectionSpacing)
                .contentPadding()
        )
        // selection: 1 = by room, 2 = by floor, 0 = none
        ItemColumn(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .testTag("HumiditySettingsScreen.Options"),
            items = listOf(
                ListItemModel.SelectableItem(
                    title = string(R.string.product_settings_add_room),
                    description = if (settings.selection == 1)
                        uiData.roomDescription else null,
                    selected = settings.selection == 1,
                    onSelected = HumiditySettingsSelectRoom(uiData, actions, settings, callbacks),
                    trailing = RoomOptionTrailing
                ),
                ListItemModel.SelectableItem(
                    title = string(R.string.product_settings_add_floor),
                    description = if (settings.selection == 2)
                        uiData.floorDescription else null,
                    selected = settings.selection == 2,
                    onSelected = HumiditySettingsSelectFloor(uiData, actions, settings, callbacks),
                    trailing = FloorOptionTrailing
                ),
                ListItemModel.SelectableItem(
                    title = string(R.string.product_settings_dont_order),
                    description = null,
                    selected = settings.selection == 0,
                    onSelected = HumiditySettingsClear(settings, callbacks),
                    trailing = NoOrderOptionTrailing
                )
            ).toImmutableList()
        )
        // Leaves section spacing under the list, so the content that follows is not flush against
        // the last option.
        Spacer(modifier = Modifier.padding(bottom = JupiterDimens.sectionSpacing))
    }
}
