/*
 * Component contract whose single method injects a ScheduledPanelFragment.
 */
package app.panel2;

import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

public interface ScheduledPanelInjector {
	void inject(ScheduledPanelFragment fragment);
}
