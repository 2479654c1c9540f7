package app.panel2

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.selvozo.models.commands.ArmCommand
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import feedback.InAppRatingFragment
import rating.ReviewCompleteListener

// Serves both as the arm slider listener of the panel screen and as the in-app review request listener.
class ActivePanelCallbacks(
    private val owner: Any, private val target: Any
) : Slider.OnStateChangeListener, g5.d_2<U5.b_2> {
    /**
     * Switching on prefers a partial-arm request, then an immediate full arm when quick arm is
     * both allowed and enabled, else a full-arm request. Switching off always requests a disarm.
     */
    override fun onStateChanged(isOn: Boolean) {
        val fragment = owner as ActivePanelFragment
        val slider = target as Slider

        if (isOn) {
            if (fragment.login().canPartialArm) {
                fragment.currentCommand = fragment.ArmRequest(slider, null)
            } else {
                if (fragment.login().canBrameNia && fragment.login().brameNiaEnabled) {
                    val quickarmcommand = ArmCommand.ArmFully()
                    val commandResult = fragment.getViewModel().sendCommand(quickarmcommand)
                    val mainview = fragment.H()
                    val action = ActionLambda(0, fragment, quickarmcommand)

                    // H() serves as the lifecycle owner, so results are delivered only while that
                    // lifecycle is active.
                    commandResult.observe(mainview, Observer(action))
                    fragment.showCommandStatus(2131951767)
                } else {
                    fragment.currentCommand =
                        fragment.ArmRequest(slider, ArmCommand.ArmFully())
                }
            }
        } else {
            fragment.currentCommand = fragment.ArmRequest(slider, ArmCommand.Disarm())
        }
    }

    /**
     * On success with no review info nothing happens. On failure an a_2 error logs its code, and
     * any other failure logs its message.
     */
    override fun c(task: g5.i_2<U5.b_2>) {
        val event = owner as U5.f_2
        val fragment = target as InAppRatingFragment
        if (task.l()) {
            val reviewInfo: U5.b_2? = task.h()
            if (reviewInfo != null) {
                val activity = fragment.i0()

                // Launches the review flow, or completes at once when no confirmation is needed.
                val flow: g5.C_2<Void?> = if (reviewInfo.b()) {
                    g5.l_2.e(null)
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.a())
                    // Passes the activity's current system UI visibility flags along with the
                    // confirmation intent.
                    intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                    val completionSource = g5.j_2<Void?>()
                    // The result receiver gets the completion source whose task becomes the flow
                    // below.
                    intent.putExtra("result_receiver", U5.e_2(event.b, completionSource))
                    activity.startActivity(intent)
                    completionSource.a
                }
                flow.n(ReviewCompleteListener(fragment))
            }
        } else if (task.g() is U5.a_2) {
            val reviewErrorCode = (task.g() as U5.a_2).s.s
            Bg.a_2.a.b("reviewErrorCode: $reviewErrorCode")
        } else {
            Bg.a_2.a.b("task.exception: ${task.g()?.localizedMessage}")
        }
    }
}
