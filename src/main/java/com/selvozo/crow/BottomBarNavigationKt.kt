/*
 * Builds the bottom navigation bar by turning each navigation item into a bar item with a
 * localized title, an icon pair and a test tag, then hands the list to the shared item selector.
 * The mapped list is remembered, keyed on the input list and the resource provider, so titles are
 * looked up again only when either changes. The selection callback is wrapped once per callback
 * instance. Only the horizontal sides of the navigation bar insets are applied.
 */
package com.selvozo.crow

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvozo.crow.navigation.screens.BottomBarNavigationItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import navigation.ItemSelector
import navigation.JupiterNavigationBarIcon
import navigation.JupiterNavigationBarItem
import resources.ResourceProvider
import app.liveapp.screen.BottomBarSelectionHandler

@Composable
fun BottomBar(
    bottomBarNavigationItems: ImmutableList<BottomBarNavigationItem>,
    resourceProvider: ResourceProvider,
    badge: Int?,
    modifier: Modifier,
    onItemSelected: (BottomBarNavigationItem) -> Unit
) = ItemSelector(
    items = remember(bottomBarNavigationItems, resourceProvider) {
        // The input order is kept, so the bar shows items in the order they are given.
        bottomBarNavigationItems.map { item ->
            JupiterNavigationBarItem(
                fragmentId = item.fragmentId,
                title = resourceProvider.getString(item.titleId),
                icon = when (item) {
                    // Each branch pairs a plain drawable with its _selected variant; the when
                    // lists all four items, with no fallback branch.
                    BottomBarNavigationItem.Account -> JupiterNavigationBarIcon(
                        R.drawable.ic_account_bottom_nav,
                        R.drawable.ic_account_bottom_nav_selected
                    )
                    BottomBarNavigationItem.Feedback -> JupiterNavigationBarIcon(
                        R.drawable.ic_feedback_bottom_nav,
                        R.drawable.ic_feedback_bottom_nav_selected
                    )
                    BottomBarNavigationItem.Home -> JupiterNavigationBarIcon(
                        R.drawable.ic_home_bottom_nav,
                        R.drawable.ic_home_bottom_nav_selected
                    )
                    BottomBarNavigationItem.Support -> JupiterNavigationBarIcon(
                        R.drawable.ic_support_bottom_nav,
                        R.drawable.ic_support_bottom_nav_selected
                    )
                },
                testTag = item.testTag
            )
        }.toPersistentList()
    },
    selectedBadgeCount = badge,
    modifier = modifier,
    windowInsets = NavigationBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal),
    onItemSelected = remember(onItemSelected) {
        // Remembering keeps one handler across recompositions, so the selector gets a stable
        // callback until onItemSelected changes.
        BottomBarSelectionHandler(onItemSelected)
    }
)
