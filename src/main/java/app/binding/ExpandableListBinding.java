/*
 * View binding holding two swipe refresh layouts, a loader and an expandable list. getRoot()
 * returns comparePendingParentSwipeRefresh, not refreshLayout.
 */
package app.binding;

import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvozo.commons.views.Loader;

public final class ExpandableListBinding implements ViewBinding {
  public final SwipeRefreshLayout comparePendingParentSwipeRefresh;

    public final ExpandableListView expandableList;

    public final Loader loader;
    public final SwipeRefreshLayout refreshLayout;
  /**
   * The two SwipeRefreshLayout arguments are positional, so swapping them compiles and changes
   * what getRoot() returns.
   */
  public ExpandableListBinding(
            SwipeRefreshLayout comparePendingParentSwipeRefresh,
            Loader loader,
            ExpandableListView expandableList,
          SwipeRefreshLayout refreshLayout) {
      this.comparePendingParentSwipeRefresh = comparePendingParentSwipeRefresh;
      this.loader = loader;
      this.expandableList = expandableList;
      this.refreshLayout = refreshLayout;
    }

  @Override
  public SwipeRefreshLayout getRoot() {
    return comparePendingParentSwipeRefresh;
  }
}
