package app.panel2;

import android.os.Bundle;

import com.selvozo.models.commands.CodeCommand;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment.ArmCommandRunner;
import com.selvozo.tc.ui.home.panel.ArmingCommandCoroutine;

import coroutines.CoroutineBuilders;
import coroutines.LifecycleScopes;
import fragments.FragmentResultListener;
import logging.AppLogger;
import reflect.KProperty;

import java.io.Serializable;

public final class ArmDialogResultListener implements FragmentResultListener {
	public final ActivePanelFragment panel;

	public ArmDialogResultListener(ActivePanelFragment panel) {
		this.panel = panel;
	}

	@Override
	public final void onFragmentResult(String requestKey, Bundle data) {
		final ActivePanelFragment panel = this.panel;
		KProperty<?>[] props = ActivePanelFragment.BINDING_PROPERTIES;
		Serializable serializable = data.getSerializable("arm.dialog.result.key");
		// A missing result or a non-CodeCommand value counts as a cancel.
		final CodeCommand codeCommand = (serializable instanceof CodeCommand) ? (CodeCommand) serializable : null;
		if (codeCommand != null) {
			ArmingCommandCoroutine coroutine = new ArmingCommandCoroutine(panel, codeCommand, null);
			// The command runs in the panel's lifecycle scope.
			CoroutineBuilders.launchWithDefaults(LifecycleScopes.of(panel), null, null, coroutine, 3);
		} else {
			// pendingArmCommand is not cleared here; with no pending runner a cancel changes
			// nothing.
			ArmCommandRunner runner = panel.pendingArmCommand;
			if (runner != null) {
				AppLogger.instance.log("Reverting slider");
				Slider slider = runner.slider;
				// Reverts the slider to its state before the flip.
				slider.setState(!slider.isOn);
			}
		}
	}
}
