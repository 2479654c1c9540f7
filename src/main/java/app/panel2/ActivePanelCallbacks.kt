/*
 * Decides what moving the panel's arm slider does. Turning it on either starts an arm command
 * runner or sends an immediate full-arm request. Turning it off starts a disarm runner. Which path
 * runs depends on the login's flags, checked in a fixed order.
 */
package app.panel2

import androidx.lifecycle.Observer
import com.selvozo.models.commands.ArmCommand
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.home.panel.ActivePanelFragment

// The arm slider listener of the panel screen.
class ActivePanelCallbacks(
    private val owner: Any, private val target: Any
) : Slider.OnStateChangeListener {
    override fun onStateChanged(isOn: Boolean) {
        val fragment = owner as ActivePanelFragment
        val slider = target as Slider

        if (isOn) {
            // Partial-arm permission is checked first, and here the runner gets no command, unlike
            // in the full-arm and disarm cases.
            if (fragment.login.canPartialArm) {
                fragment.armCommandRunner = fragment.ArmCommandRunner(slider, null)
            } else {
                if (fragment.login.canBrameNia && fragment.login.brameNiaEnabled) {
                    val quickarmcommand = ArmCommand.ArmFully()
                    // The request goes straight to the view model, and its result reaches the
                    // fragment through ActionLambda kind 0 instead of through a runner.
                    val commandResult = fragment.panelViewModel.changeStatus(quickarmcommand)
                    val mainview = fragment.viewLifecycleOwner
                    val action = ActionLambda(0, fragment, quickarmcommand)

                    // The view's lifecycle owner: results are delivered only while that lifecycle
                    // is active.
                    commandResult.observe(mainview, Observer(action))
                    fragment.showStatusText(2131951767)
                } else {
                    fragment.armCommandRunner =
                        fragment.ArmCommandRunner(slider, ArmCommand.ArmFully())
                }
            }
        } else {
            fragment.armCommandRunner = fragment.ArmCommandRunner(slider, ArmCommand.Disarm())
        }
    }
}
