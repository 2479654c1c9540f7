/*
 * Holds the arguments for one StatusIndicator call; the last argument is value with its lowest bit
 * set, e.g. 2 becomes 3.
 */
package app.alarm.compose

import androidx.compose.runtime.Composer
import com.selvozo.jupiter.models.PropertyPresentationModel

class SliderStatusLambda(
    private val start: PropertyPresentationModel,
    private val end: Boolean,
    private val value: Int
) {

    operator fun invoke(composer: Composer, changed: Int) {
        StatusIndicator(start, end, composer, A0.e_2.o(value or 1))
    }
}
