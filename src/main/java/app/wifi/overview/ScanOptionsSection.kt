/*
 * Builds the options list of navigation rows, one for scanning with the phone and one for adding a
 * network manually, and renders it through ItemColumn inside the optional theme. Each row's click
 * goes straight to its matching callback.
 */
package app.wifi.overview

import app.theme2.JupiterThemeOptional
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.items.itemIf
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import kotlinx.collections.immutable.toPersistentList

@Composable
fun scanOptionsSection(
    modifier: Modifier = Modifier,
    onClickUsePhoneToScan: () -> Unit,
    onClickAddNetwork: () -> Unit
) {
    JupiterThemeOptional(resourceProvider = null) {
        // The scan entry always comes first and the manual-add entry second. ItemColumn receives
        // them as a persistent list.
        val items = listOfNotNull(
            itemIf(false) {
                ListItem.Navigation(
                    title = stringResource(R.string.overview_options_scan_for_networks),
                    onClick = onClickUsePhoneToScan
                )
            },
            ListItem.Navigation(
                title = stringResource(R.string.action_add_manually),
                onClick = onClickAddNetwork
            )
        ).toPersistentList()

        // listOfNotNull drops null entries, so the manual-add row is always present and the scan
        // row appears only when itemIf returns a non-null item.
        ItemColumn(
            items = items,
            modifier = modifier
        )
    }
}
