/*
 * Holds the arguments for one ArmStateIndicatorLayout call, forwarded in constructor order; the
 * last argument is transform with its lowest bit set.
 */
package app.alarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SliderLayoutLambda(
    private val start: f1.l_2,
    private val end: Boolean,
    private val style: f1.g_2,
    private val menuOption: f1.g_2,
    private val value: Modifier,
    private val transform: Int
) {

    operator fun invoke(composer: Composer, changed: Int) {
        ArmStateIndicatorLayout(start, end, style, menuOption, value, composer, A0.e_2.o(transform or 1))
    }
}
