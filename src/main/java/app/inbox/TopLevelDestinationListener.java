/*
 * Splits toolbar handling by navigation destination. A change to a destination whose id is in
 * topLevelIds runs the reset action, and any other destination is passed on to the updater with
 * its controller and arguments.
 */
package app.inbox;

import android.os.Bundle;

import com.selvozo.crow.home.inbox.InboxHomeFragment;

import java.util.Set;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class TopLevelDestinationListener implements NavController.OnDestinationChangedListener {
  /**
   * A raw Set. contains receives the boxed int id, so the set must hold Integer values for a match
   * to happen.
   */
  public final Set topLevelIds;
  public final InboxHomeFragment.ToolbarResetAction onTopLevel;
  public final InboxHomeFragment.NavigationToolbarUpdater onOther;

  /**
   * All three values are stored as given. A null argument only fails once a destination change
   * arrives.
   */
  public TopLevelDestinationListener(Set topLevelIds, InboxHomeFragment.ToolbarResetAction onTopLevel, InboxHomeFragment.NavigationToolbarUpdater onOther) {
    this.topLevelIds = topLevelIds;
    this.onTopLevel = onTopLevel;
    this.onOther = onOther;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
    // Destinations whose id is in topLevelIds reset the toolbar. All others pass the controller,
    // destination and arguments to onOther.
    if (topLevelIds.contains(destination.getId())) {
      onTopLevel.invoke();
    } else {
      onOther.update(controller, destination, bundle);
    }
  }
}
