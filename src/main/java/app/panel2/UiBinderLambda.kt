/*
 * Dispatches one-argument UI callbacks by an integer kind. The kinds set the error panel toolbar
 * title, pass a number on as a Float, hand the argument and the target to helper functions, submit
 * an SMS code through the account view model, or copy the shadow element's fields onto the
 * argument.
 */
package app.panel2

import M0.C_2
import M0.y_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment
import com.selvozo.trackingutils.AccountEvent
import f1.v_2
import f1.x_2
import app.humidity.HumidityOrderingLambda
import kotlinx.coroutines.launch
import app.graphics.W_2

// One-argument UI callbacks selected by kind.
class UiBinderLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null panel gives an empty title.
                val panel = p1 as Panel?
                (target as ErrorPanelFragment).binding.toolbar.setTitle(panel?.safeDisplayName ?: "")
            }
            1 -> {
                // Any Number is accepted and converted, so an Int 5 arrives as 5.0f.
                val value = p1 as Number
                (target as HumidityOrderingLambda).invoke(value.toFloat())
            }
            2 -> {
                val signUpArgs = p1 as C_2
                x_2.a(signUpArgs, target as v_2)
            }
            3 -> {
                val title = p1
                title as C_2
                y_2.d(title, target as String)
                y_2.e(title, 5)
            }
            4 -> {
                // The event is tracked at once, but the submission runs later in a coroutine on
                // the view model's scope, so it is cancelled when that view model is cleared.
                val smsCode = p1 as String
                (target as AccountHomeFragment).getViewModel().also { viewModel ->
                    viewModel.tracking.track(AccountEvent.SmsCodeSubmitted)
                    viewModel.viewModelScope.launch {
                        viewModel.submitSmsCode(smsCode)
                    }
                }
            }
            else -> {
                val drawScope = p1 as W_2
                val element = target as ShadowGraphicsLayerElement
                drawScope.p(drawScope.K0(element.s))
                drawScope.U(element.t)
                drawScope.z(element.u)
                drawScope.x(element.v)
                drawScope.A(element.w)
            }
        }
    }
}
