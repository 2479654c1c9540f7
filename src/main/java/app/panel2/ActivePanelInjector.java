/*
 * Component contract through which HiltActivePanelFragment injects an ActivePanelFragment.
 */
package app.panel2;

import com.selvozo.tc.ui.home.panel.ActivePanelFragment;

public interface ActivePanelInjector {
	void inject(ActivePanelFragment fragment);
}
