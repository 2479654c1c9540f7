/*
 * Draws the main activity's bottom navigation bar and maps each bottom bar item to its tab
 * destination and its icon. CrowNavigationBar marks an item as selected when its fragmentId equals
 * the given destination id. It labels each item through the ResourceProvider and hands taps back
 * to the caller, which decides what navigation follows. The private iconId extension supplies the
 * icons, and the public destination extension serves other callers.
 */
package com.selvozo.crow

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.resources.ResourceProvider
import com.selvozo.crow.navigation.screens.BottomBarNavigationItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The main activity's bottom bar: one item a tab, the one whose destination is current selected.
 */
@Composable
fun CrowNavigationBar(
    items: ImmutableList<BottomBarNavigationItem>,
    resourceProvider: ResourceProvider,
    selectedDestinationId: Int?,
    modifier: Modifier,
    onItemSelected: (BottomBarNavigationItem) -> Unit,
) {
    NavigationBar(modifier = modifier) {
        // Items are drawn in list order. A null selectedDestinationId matches no item, so no item
        // shows as selected. Each item's testTag lets UI tests find it.
        items.forEach { item ->
            NavigationBarItem(
                selected = item.fragmentId == selectedDestinationId,
                onClick = { onItemSelected(item) },
                icon = { Icon(painterResource(item.iconId), contentDescription = null) },
                label = { Text(resourceProvider.getString(item.titleId)) },
                modifier = Modifier.testTag(item.testTag),
            )
        }
    }
}

/** The tab an item opens: its fragmentId is the tab's destination id. */
val BottomBarNavigationItem.destination: CrowActivity.TabDestination
    get() = when (this) {
        // The when has no else branch, so it must name every item. Adding an item does not compile
        // until it has a destination here and an icon below.
        BottomBarNavigationItem.Home -> CrowActivity.TabDestination.Home
        BottomBarNavigationItem.Support -> CrowActivity.TabDestination.Support
        BottomBarNavigationItem.Feedback -> CrowActivity.TabDestination.Feedback
        BottomBarNavigationItem.Inbox -> CrowActivity.TabDestination.Inbox
        BottomBarNavigationItem.Account -> CrowActivity.TabDestination.Account
    }

private val BottomBarNavigationItem.iconId: Int
    get() = when (this) {
        BottomBarNavigationItem.Home -> R.drawable.ic_home_bottom_nav
        BottomBarNavigationItem.Support -> R.drawable.ic_support_bottom_nav
        BottomBarNavigationItem.Feedback -> R.drawable.ic_feedback_bottom_nav
        BottomBarNavigationItem.Inbox -> R.drawable.ic_inbox_bottom_nav
        BottomBarNavigationItem.Account -> R.drawable.ic_account_bottom_nav
    }
