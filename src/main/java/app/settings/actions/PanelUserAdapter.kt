/*
 * Adapts PanelUserItem objects to centered list rows. Each row shows only the text resolved from
 * the item's id.
 */
package app.settings.actions

import android.view.View
import android.widget.TextView
import app.inject.BaseAccountActivity
import app.ui4.SimpleListAdapter
import com.selvozo.crow.R
import app.resources.ResourceProvider

class PanelUserAdapter(activity: BaseAccountActivity, items: List<PanelUserItem>, private val resources: ResourceProvider) : SimpleListAdapter<Any>(activity, R.layout.list_item_centered, items) {
    override fun bindView(view: View, item: Any) {
        val i = item as PanelUserItem
        // panelUserId is passed to resolveString, so the row shows the resolved text and not the
        // number itself.
        view.findViewById<TextView>(R.id.item_title).text = resources.resolveString(i.panelUserId)
    }
}
