package app.inbox;

import androidx.lifecycle.o0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.crow.home.inbox.CrowInboxFragment;

/**
 * Reloads the inbox when the user pulls to refresh.
 */
public final class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final Object fragment;

  public InboxRefreshListener(Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    CrowInboxFragment inboxFragment = (CrowInboxFragment) fragment;
    InboxViewModel viewModel = (InboxViewModel) inboxFragment.viewModelDelegate.getValue();
    // Starts RefreshInboxBlock for the view model taken from the fragment's delegate. The fragment
    // must be a CrowInboxFragment.
    Hf.e_2.c(o0_2.a(viewModel), null, null, new RefreshInboxBlock(viewModel, null), 3);
  }
}
