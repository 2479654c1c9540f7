package app.inbox;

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
    // Loads the messages again through the view model taken from the fragment's delegate. The
    // fragment must be a CrowInboxFragment.
    inboxFragment.getViewModel().refresh();
  }
}
