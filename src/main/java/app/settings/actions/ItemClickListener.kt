/*
 * Turns a list item click into an action, choosing one of two handlers from the values given at
 * construction. Neither branch reads the parent view or the row id.
 */
package app.settings.actions

import android.view.View
import android.widget.AdapterView
import app.binding.ListScreenBindingBase
import com.selvozo.tc.ui.settings.users.AppUsersFragment

// type 0: target is the settings list binding; otherwise target is an AppUsersFragment
class ItemClickListener(private val target: Any, private val type: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any type other than 0 takes the else branch. That branch casts target to
        // AppUsersFragment and needs a non-null view.
        when (type) {
            0 -> {
                val p =
                    (target as ListScreenBindingBase).thirdList.getItemAtPosition(position) as PanelUserItem
                p.onClick.invoke()
            }

            else -> (target as AppUsersFragment).onUserClick(view!!)
        }
    }
}
