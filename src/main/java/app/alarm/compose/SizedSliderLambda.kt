/*
 * Holds the arguments for one ArmingSliderSizedContent call; the last argument is value with its
 * lowest bit set, e.g. 4 becomes 5.
 */
package app.alarm.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SizedSliderLambda(
    private val fraction: Float,
    private val content: @Composable BoxScope.() -> Unit,
    private val value: Int
) {

    operator fun invoke(composer: Composer, changed: Int) {
        ArmingSliderSizedContent(fraction, content, composer, A0.e_2.o(value or 1))
    }
}
