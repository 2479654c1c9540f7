/*
 * Declares a single callback that receives the selected PanelFragment.
 */
package app.panel2;

import com.selvozo.tc.ui.home.panel.PanelFragment;

public interface PanelListener {

	void onPanelSelected(PanelFragment panel);

}
