/*
 * Adds one add action to a host's menu and keeps its enabled flag in step whether it is set before
 * or after the menu is inflated; selecting that item calls onAction.
 */
package app.hilt

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

class ActionMenuProvider(
    private val onAction: () -> Unit
) : MenuProvider {

    var menuItem: MenuItem? = null
    var enabled: Boolean = true
        set(value) {
            field = value
            // Before inflation menuItem is null, so only the field changes, and onCreateMenu
            // applies the stored value later.
            menuItem?.isEnabled = value
        }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.add_action) {
            onAction.invoke()
            return true
        }
        // Only add_action is reported as handled.
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.add_action_bar, menu)
        menuItem = menu.findItem(R.id.add_action)
        menuItem?.isEnabled = enabled
    }
}
