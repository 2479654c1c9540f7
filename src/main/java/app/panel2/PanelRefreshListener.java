/*
 * Bridges a pull-to-refresh gesture on the scheduled panel to a fresh panel fetch in the
 * fragment's view model.
 */
package app.panel2;

import app.binding.PanelScheduledBinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

import app.valdelix.ValdelixViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public PanelRefreshListener(@NonNull PanelScheduledBinding binding, @NonNull ScheduledPanelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public final PanelScheduledBinding binding;
  public final ScheduledPanelFragment fragment;

  @Override
  public final void onRefresh() {
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    // The spinner is cleared right away, before fetchPanel runs, so the gesture indicator does not
    // stay up while the fetch proceeds.
    binding.swipeRefresh.setRefreshing(false);
    fragment.getViewModel().fetchPanel(true);
  }

}
