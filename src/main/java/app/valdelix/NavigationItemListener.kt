/*
 * Handles bottom navigation selections by first reporting each recognised menu ID as a tab
 * selection through the activity's view model, then navigating to the item. Settings takes a
 * separate path when the login has no CRM: it sets a checkpoint, then navigates by item ID through
 * the activity's nav controller. Every other item goes through NavigationUI with the injected
 * controller.
 */
package app.valdelix

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.ui3.getNavController
import com.google.android.material.navigation.NavigationBarView
import com.selvozo.models.MainFragment
import com.selvozo.trackingutils.TabSelectionEvent
import com.selvozo.tc.ui.home.ValdelixActivity

/**
 * These IDs are matched against MenuItem.itemId, so they must equal the IDs in the menu the bar
 * shows or no item matches.
 */
private const val MENU_SETTINGS = 2131297403
private const val MENU_SUPPORT = 2131296830
private const val MENU_HISTORY = 2131296843
private const val MENU_HOME = 2131297199

internal class NavigationItemListener(
    val activity: ValdelixActivity,
    val navController: NavController
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        var tab: TabSelectionEvent.TabSelectionTab?
        tab = when (menuItem.itemId) {
            MENU_SETTINGS -> TabSelectionEvent.TabSelectionTab.Settings
            MENU_SUPPORT -> TabSelectionEvent.TabSelectionTab.Support
            MENU_HISTORY -> TabSelectionEvent.TabSelectionTab.History
            MENU_HOME -> TabSelectionEvent.TabSelectionTab.Home
            else -> null
        }

        // Items with an unmatched ID are not tracked but are still navigated below.
        tab?.let {
            activity.viewModel.trackTabSelection(it)
        }

        if (menuItem.itemId == MENU_SETTINGS) {
            if (activity.login.hasCrm) {
                NavigationUI.onNavDestinationSelected(menuItem, navController)
            } else {
                // Without CRM the settings screen is reached through a checkpoint
                activity.login.setCheckpoint(activity, MainFragment.Settings)
                activity.getNavController().navigate(menuItem.itemId, null, null)
            }
        } else {
            NavigationUI.onNavDestinationSelected(menuItem, navController)
        }
        // Returning true marks the tapped item as selected in every branch.
        return true
    }
}
