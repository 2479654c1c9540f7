/*
 * Turns a bottom bar click into a tab destination, reports it to the tracking callback, then
 * navigates the activity's nav controller there. The Home item goes to a separate no-system tab
 * when the captured home status is NO_SYSTEM.
 */
package com.selvozo.crow

import com.selvozo.crow.CrowActivity.TabDestination
import com.selvozo.crow.home.HomeStatus
import com.selvozo.crow.navigation.screens.BottomBarNavigationItem

internal class BottomBarItemClickHandler(
    private val status: HomeStatus,
    private val onNavigate: TrackBottomNavSelection,
    private val activity: CrowActivity
) : (BottomBarNavigationItem) -> Unit {
    override fun invoke(route: BottomBarNavigationItem) {
        val dest = when (route) {
            BottomBarNavigationItem.Home -> if (HomeStatus.NO_SYSTEM == status) {
                TabDestination.NoSystemHomeTab
            } else {
                TabDestination.HomeTab
            }
            BottomBarNavigationItem.Support -> TabDestination.SupportTab
            BottomBarNavigationItem.Feedback -> TabDestination.FeedbackTab
            BottomBarNavigationItem.Account -> TabDestination.AccountTab
        }
        // Tracking runs before navigation, and both receive the same destination.
        dest.also(onNavigate::invoke).also { CrowActivity.navigateTo(it, activity.navController()) }
    }
}
