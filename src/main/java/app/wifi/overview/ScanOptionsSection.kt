package app.wifi.overview

import app.theme2.JupiterThemeOptional
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wifi.injection.AddNetworkManuallyClick
import app.navigation.FragmentNavigation
import app.ui.compose.ItemGrid
import app.ui.compose.ListItem
import kotlinx.collections.immutable.toPersistentList

@Composable
fun scanOptionsSection(
    modifier: Modifier = Modifier,
    onClickUsePhoneToScan: () -> Unit,
    onClickAddNetwork: AddNetworkManuallyClick
) {
    JupiterThemeOptional(resourceProvider = null) {
        // The scan entry always comes first and the manual-add entry second. ItemGrid receives
        // them as a persistent list.
        val items = listOf(
            FragmentNavigation.compute(false, {
                ListItem.NavigationItem(
                    title = stringResource(R.string.overview_options_scan_for_networks),
                    onClick = onClickUsePhoneToScan
                )
            }) as ListItem.NavigationItem,
            ListItem.NavigationItem(
                title = stringResource(R.string.action_add_manually),
                onClick = onClickAddNetwork
            )
        ).toPersistentList()

        ItemGrid(
            items = items,
            modifier = modifier
        )
    }
}
