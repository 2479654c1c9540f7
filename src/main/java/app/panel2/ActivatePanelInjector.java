/*
 * Component contract through which HiltActivatePanelFragment injects an ActivatePanelFragment.
 */
package app.panel2;

import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;

public interface ActivatePanelInjector {
	void inject(ActivatePanelFragment fragment);
}
