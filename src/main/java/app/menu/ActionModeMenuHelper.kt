/*
 * Holds copy, paste, cut and select-all callbacks along with a menu state, and keeps an Android
 * menu's items in step with the callbacks that are set. menuState starts at d_2.e, and every
 * callback starts out null.
 */
package app.menu

import G0.f0_2
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import p0.d_2

class ActionModeMenuHelper(
    actionCallback: f0_2
) {

    @JvmField
    val actionCallback: () -> Unit = actionCallback

    @JvmField
    var menuState : d_2 = d_2.e

    @JvmField
    var onCopyCallback: (() -> Unit)? = null

    @JvmField
    var onPasteCallback: (() -> Unit)? = null

    @JvmField
    var onCutCallback: (() -> Unit)? = null

    @JvmField
    var onSelectAllCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, item: MenuItemOption) {
            // Uses no group together with the option's own id, order and title, and shows the item
            // in the bar only if there is room.
            menu.add(Menu.NONE, item.id, item.order, item.titleResource).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }

        // Adds the option when a callback exists and removes it when there is none.
        @JvmStatic
        fun syncMenuItem(
            menu: Menu,
            option: MenuItemOption,
            existsInCallback: (() -> Unit)?
        ) {
            // findItem guards both branches, so repeated calls add no duplicate and never try to
            // remove an absent item.
            if (existsInCallback != null && menu.findItem(option.id) == null) {
                addMenuItem(menu, option)
            } else if (existsInCallback == null && menu.findItem(option.id) != null) {
                menu.removeItem(option.id)
            }
        }
    }
}
