/*
 * Reacts to the arm slider changing state. Disarming, and arming without both login flags, store
 * an ArmCommandRunner holding the slider and the command; ArmDialogResultListener later reads it
 * to revert the slider. When both flags are set, arming goes straight to the view model's
 * changeStatus, and the result is observed.
 */
package app.panel2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.valdelix.ChangeStatusResult;

import com.selvozo.models.commands.CodeCommand;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;


public final class ArmSwitchListener implements Slider.OnStateChangeListener {
	public final ActivePanelFragment panel;
	public final Slider slider;

	public ArmSwitchListener(ActivePanelFragment panel, Slider slider) {
		this.panel = panel;
		this.slider = slider;
	}

	@Override
	public final void onStateChanged(boolean armed) {
		ActivePanelFragment fragment = this.panel;
		Slider slider = this.slider;
		if (!armed) {
			CodeCommand.DisarmAnnex command = new CodeCommand.DisarmAnnex(null, null);
			fragment.setArmCommandRunner(fragment.new ArmCommandRunner(slider, command));
		} else if (fragment.login.getCanBrameNia() && fragment.login.getBrameNiaEnabled()) {
			CodeCommand.ArmAnnex annex = new CodeCommand.ArmAnnex(null, null);
			// The LiveData is observed with the view lifecycle owner, so ActionLambda stops
			// receiving results once the view is destroyed. A status text is shown while the
			// change is pending.
			MutableLiveData<ChangeStatusResult> statusChange = fragment.getPanelViewModel().changeStatus(annex);
			LifecycleOwner owner = fragment.getViewLifecycleOwner();
			ActionLambda action = new ActionLambda(0, fragment, annex);
			statusChange.observe(owner, action::invoke);
			fragment.showStatusText(2131951767);
		} else {
			CodeCommand.ArmAnnex annex = new CodeCommand.ArmAnnex(null, null);
			fragment.setArmCommandRunner(fragment.new ArmCommandRunner(slider, annex));
		}
	}
}
