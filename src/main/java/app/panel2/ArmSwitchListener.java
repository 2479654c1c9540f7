package app.panel2;

import androidx.lifecycle.L_2;

import com.selvozo.models.commands.CodeCommand;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;

import fragments.FragmentHostContext;
import reflect.KProperty;

/**
 * Turns a slider flip into a disarm, a quick arm, or a pending arm command.
 */
public final class ArmSwitchListener implements Slider.OnStateChangeListener {
	public final ActivePanelFragment panel;
	public final Slider slider;

	public ArmSwitchListener(ActivePanelFragment panel, Slider slider) {
		this.panel = panel;
		this.slider = slider;
	}

	@Override
	public final void onStateChanged(boolean armed) {
		KProperty<?>[] props = ActivePanelFragment.BINDING_PROPERTIES;
		ActivePanelFragment fragment = this.panel;
		Slider slider = this.slider;
		// Disarm and ordinary arm send nothing here; the stored runner keeps the slider so a
		// cancelled dialog result can flip it back.
		if (!armed) {
			CodeCommand.DisarmAnnex command = new CodeCommand.DisarmAnnex(null, null, 3, null);
			fragment.pendingArmCommand = fragment.new ArmCommandRunner(slider, command);
		} else if (fragment.getPanel().getCanBrameNia() && fragment.getPanel().getBrameNiaEnabled()) {
			CodeCommand.ArmAnnex annex = new CodeCommand.ArmAnnex(null, null, 3, null);
			L_2 statusChange = fragment.getViewModel().changeStatus(annex);
			FragmentHostContext owner = fragment.H();
			ActionLambda action = new ActionLambda(0, fragment, annex);
			statusChange.e(owner, new ActivePanelFragment.FunctionObserver(action));
			fragment.showMessage(2131951767);
		} else {
			CodeCommand.ArmAnnex annex = new CodeCommand.ArmAnnex(null, null, 3, null);
			fragment.pendingArmCommand = fragment.new ArmCommandRunner(slider, annex);
		}
	}
}
