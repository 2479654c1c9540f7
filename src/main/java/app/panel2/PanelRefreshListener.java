package app.panel2;

import Ce.l_2;

import app.binding.ScheduledPanelBinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

import app.valdelix.ValdelixViewModel;

import ve.k;

public final class PanelRefreshListener implements SwipeRefreshLayout.f_2 {
  public PanelRefreshListener(@NonNull ScheduledPanelBinding binding, @NonNull ScheduledPanelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public final ScheduledPanelBinding binding;
  public final ScheduledPanelFragment fragment;

  @Override
  public final void b() {
    l_2<Object>[] properties = ScheduledPanelFragment.PROPERTIES;

    k.g(fragment, "this$0");

    // The swipe spinner is cleared before the fetch starts, not when the fetch finishes.
    binding.swipeRefreshLayout.setRefreshing(false);
    ((ValdelixViewModel) fragment.viewModel.getValue()).fetchPanel(true);
  }

}
