/*
 * Handles a pull-to-refresh on the active panel screen. It hides the spinner at once, then asks
 * the panel view model to reload both the panel list and the panel itself.
 */
package app.panel2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.valdelix.ValdelixViewModel;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;

public final class ActivePanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final SwipeRefreshLayout layout;
	public final ActivePanelFragment panel;

	public ActivePanelRefreshListener(SwipeRefreshLayout layout, ActivePanelFragment panel) {
		this.layout = layout;
		this.panel = panel;
	}

	@Override
	public final void onRefresh() {
		SwipeRefreshLayout layout = this.layout;
		ActivePanelFragment fragment = this.panel;
		// The spinner is cleared before the fetches start, so it never reflects their progress.
		layout.setRefreshing(false);
		ValdelixViewModel viewModel = fragment.getPanelViewModel();
		// The panel list (the top bar's) is loaded again beside the panel.
		viewModel.fetchPanelList(false);
		fragment.getPanelViewModel().fetchPanel(true);
	}
}
