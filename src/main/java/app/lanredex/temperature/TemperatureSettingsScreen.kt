/*
 * Draws the temperature ordering choices as one scrolling column. There are three selectable rows
 * for orderType 0, 1 and 2, and each reports its number through onItemSelected. Under the selected
 * room or floor choice sits a navigation row, and optional alert content comes at the end.
 */
package app.lanredex.temperature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme
import app.ui.compose.HeaderTitle
import app.ui.compose.ListItem
import com.selvozo.crow.R
import preferences.LiveAppSettings

/**
 * The temperature settings page: how the home card orders its readings (orderType 0 property
 * average, 1 by room, 2 by floor). The selected room or floor row names what is chosen and opens
 * the ordering sheet through its chevron.
 */
@Composable
fun TemperatureSettingsScreen(
    state: LiveAppSettings,
    data: OrderingListUiData,
    alerts: (@Composable () -> Unit)?,
    onClickChevron: () -> Unit,
    onClickRoomsChevron: () -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    // The test tag lets UI tests find the whole page.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).testTag("TemperatureSettingsScreen")) {
        HeaderTitle(title = AppTheme.stringResource(R.string.temperatures_title))
        // A row shows as selected only when state.orderType equals its number, so an orderType
        // outside 0..2 leaves no row selected.
        ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.temperature_average), null, state.orderType == 0, { onItemSelected(0) }))
        ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.product_settings_add_room), null, state.orderType == 1, { onItemSelected(1) }))
        // The room row needs both conditions: with orderType 1 and roomCount 0, nothing appears
        // under the room choice.
        if (state.orderType == 1 && data.roomCount > 0) {
            // Rooms and floors use separate callbacks: onClickRoomsChevron here, and
            // onClickChevron for the floor row.
            ListItem(ListItem.Navigation(title = data.roomDescription, onClick = onClickRoomsChevron))
        }
        ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.product_settings_add_floor), null, state.orderType == 2, { onItemSelected(2) }))
        if (state.orderType == 2 && data.floorCount > 0) {
            ListItem(ListItem.Navigation(title = data.floorDescription, onClick = onClickChevron))
        }
        // A null alerts adds nothing; otherwise its content is drawn below all the rows.
        alerts?.invoke()
    }
}
