/*
 * Receives the arm dialog's result. A CodeCommand stored under "arm.dialog.result.key" runs as an
 * arming command in a coroutine on the panel's lifecycle scope. Any other result flips back the
 * slider held by the panel's pending ArmCommandRunner, which is the runner that ArmSwitchListener
 * stores.
 */
package app.panel2;

import android.os.Bundle;

import com.selvozo.models.commands.CodeCommand;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment.ArmCommandRunner;
import com.selvozo.tc.ui.home.panel.ArmingCommandCoroutineKt;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.AppLogger;

import java.io.Serializable;

public final class ArmDialogResultListener implements FragmentResultListener {
	public final ActivePanelFragment panel;

	public ArmDialogResultListener(ActivePanelFragment panel) {
		this.panel = panel;
	}

	@Override
	public final void onFragmentResult(String requestKey, Bundle data) {
		final ActivePanelFragment panel = this.panel;
		Serializable serializable = data.getSerializable("arm.dialog.result.key");
		// Anything that is not a CodeCommand, including a missing value, takes the revert branch.
		final CodeCommand codeCommand = (serializable instanceof CodeCommand) ? (CodeCommand) serializable : null;
		if (codeCommand != null) {
			// Launching in the lifecycle scope ties the command coroutine to the fragment, so it
			// is cancelled when that lifecycle ends.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(panel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> ArmingCommandCoroutineKt.runArmingCommand(panel, codeCommand, continuation));
		} else {
			// armCommandRunner is not cleared here; with no pending runner a cancel changes
			// nothing.
			ArmCommandRunner runner = panel.getArmCommandRunner();
			if (runner != null) {
				AppLogger.log("Reverting slider");
				Slider slider = runner.getSlider();
				slider.setState(!slider.isOn());
			}
		}
	}
}
