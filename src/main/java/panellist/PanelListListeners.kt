package panellist

import android.view.View
import android.widget.AdapterView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.PanelListBinding
import com.selvozo.tc.ui.panels.PanelListActivity

/** Pull to refresh loads the panel list again. */
class RefreshListener(
    private val binding: PanelListBinding,
    private val activity: PanelListActivity,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.refresh.isRefreshing = true
        activity.viewModel.loadPanels()
    }
}

/** A tap on a row of the owner's panels selects that panel. */
class OwnerItemClickListener(private val activity: PanelListActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) = activity.onPanelSelected(view)
}

/** A tap on a row of the administered panels selects that panel. */
class AdminItemClickListener(private val activity: PanelListActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) = activity.onPanelSelected(view)
}

/** A tap on a row of the user's panels selects that panel. */
class UserItemClickListener(private val activity: PanelListActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) = activity.onPanelSelected(view)
}
