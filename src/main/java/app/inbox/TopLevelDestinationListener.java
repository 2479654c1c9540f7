package app.inbox;

import android.os.Bundle;

import com.selvozo.crow.home.inbox.InboxHomeFragment;

import java.util.Set;

import p2.m_2;
import p2.z_2;

/**
 * Switches toolbar handling depending on whether the new destination is one of the top-level ones.
 */
public final class TopLevelDestinationListener implements m_2.b_2 {
  public final Set topLevelIds;
  public final InboxHomeFragment.ToolbarResetAction onTopLevel;
  public final InboxHomeFragment.NavigationToolbarUpdater onOther;

  public TopLevelDestinationListener(Set topLevelIds, InboxHomeFragment.ToolbarResetAction onTopLevel, InboxHomeFragment.NavigationToolbarUpdater onOther) {
    this.topLevelIds = topLevelIds;
    this.onTopLevel = onTopLevel;
    this.onOther = onOther;
  }

  @Override
  public final void a(m_2 controller, z_2 destination, Bundle bundle) {
    // Destinations whose z is in topLevelIds reset the toolbar. All others pass the controller,
    // destination and arguments to onOther.
    if (topLevelIds.contains(destination.z)) {
      onTopLevel.invoke();
    } else {
      onOther.update(controller, destination, bundle);
    }
  }
}
