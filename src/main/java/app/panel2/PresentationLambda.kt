/*
 * Dispatches one-argument callbacks by kind. Kind 0 acts on the error panel fragment once a
 * presentation succeeds. Any other kind passes an event built from the argument to the target,
 * then calls a() on the argument.
 */
package app.panel2

import N.F0_2
import androidx.compose.ui.input.pointer.n_2
import androidx.compose.ui.input.pointer.x_2
import com.selvozo.tc.ui.home.model.PanelPresentation
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment

class PresentationLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any presentation state other than Success is ignored.
                if (p1 is PanelPresentation.Success) {
                    val home = O4.b_2.h(target as ErrorPanelFragment);
                    home.q()
                }
            }
            else -> {
                val x = p1 as x_2
                val event = n_2.f(x, false)
                (target as F0_2).e(event)
                x.a()
            }
        }
    }
}
