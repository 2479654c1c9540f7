/*
 * On click, it passes the activity, the error panel's info and a ReloadAction bound to that panel
 * to ErrorActions.perform. The listener holds no state beyond those two references.
 */
package app.panel2;

import android.view.View;

import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment;
import com.selvozo.tc.ui.home.panel.ReloadAction;

import errors.ErrorActions;

public final class ErrorPanelClickListener implements View.OnClickListener {
	public final ValdelixActivity activity;
	public final ErrorPanelFragment panel;

	public ErrorPanelClickListener(ValdelixActivity activity, ErrorPanelFragment panel) {
		this.activity = activity;
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		ValdelixActivity activity = this.activity;
		ErrorPanelFragment panel = this.panel;
		ErrorActions.perform(activity, panel.getPanelInfo(),
			new ReloadAction(panel));
	}
}
