package app.panel2;

import androidx.lifecycle.o0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.valdelix.ValdelixViewModel;
import app.valdelix.RefreshPanelAction;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;
import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;
import reflect.KProperty;
import scheduling.DefaultDispatcherType;
import scheduling.IoDispatcher;
import scopes.LifecycleScope;

public final class ActivePanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final SwipeRefreshLayout layout;
	public final ActivePanelFragment panel;

	public ActivePanelRefreshListener(SwipeRefreshLayout layout, ActivePanelFragment panel) {
		this.layout = layout;
		this.panel = panel;
	}

	@Override
	public final void onRefresh() {
		// Static read only; the value is unused.
		KProperty<?>[] props = ActivePanelFragment.BINDING_PROPERTIES;
		SwipeRefreshLayout layout = this.layout;
		ActivePanelFragment fragment = this.panel;
		// The spinner is cleared at once, not when the refresh completes.
		layout.setRefreshing(false);
		ValdelixViewModel viewModel = fragment.getViewModel();
		LifecycleScope scope = o0_2.a(viewModel);
		// reads the default dispatcher; the value is unused
		DefaultDispatcherType defaultDispatcher = AppDispatchers.defaultDispatcher;
		// RefreshPanelAction runs on the IO dispatcher within the view model's scope.
		CoroutineBuilders.launchWithDefaults(scope, IoDispatcher.INSTANCE, null, new RefreshPanelAction(viewModel, null), 2);
		// fetchPanel(true) is called after the launch call returns, without waiting for
		// RefreshPanelAction.
		fragment.getViewModel().fetchPanel(true);
	}
}
