/*
 * Shows panels as list rows built from the panel_list_item layout. bindView fills each row from
 * its PanelListItem by storing the item as the row's tag and putting its display name in the name
 * text.
 */
package panels.ui

import android.view.View
import android.widget.TextView
import app.resources.ResourceProvider
import app.ui4.SimpleListAdapter
import com.selvozo.models.PanelListItem
import com.selvozo.tc.R
import com.selvozo.tc.ui.panels.PanelListActivity

internal class PanelListAdapter(
    activity: PanelListActivity,
    list: List<PanelListItem>,
    private val selectListener: ResourceProvider,
) : SimpleListAdapter<PanelListItem>(activity, R.layout.panel_list_item, list) {
    override fun bindView(
        view: View,
        `object`: PanelListItem,
    ) {
        val panel = `object` as PanelListItem
        // The tag keeps the bound item on the row view so it can be read back from that view.
        view.tag = panel
        val tvName = view.findViewById<TextView>(R.id.tvName)
        tvName.text = panel.displayName
    }
}
