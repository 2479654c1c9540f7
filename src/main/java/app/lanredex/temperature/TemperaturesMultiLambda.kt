/*
 * Packs three unrelated single-argument callbacks into one Function1 selected by id: 0 tests
 * whether a FloorTemperatures has the same key as the captured one, 1 forwards an AccentOption to
 * a captured handler, and any other id hands the result of a0 on the given LayoutCoordinates to a
 * captured LockStatusContinuation.
 */
package app.lanredex.temperature

import androidx.compose.ui.layout.LayoutCoordinates
import app.positioning.LockStatusContinuation
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.models.lanredex.FloorTemperatures
import kotlin.jvm.functions.Function1

class TemperaturesMultiLambda(
    private val captured: Any,
    private val id: Int,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any = when (id) {
        0 -> (value as FloorTemperatures).key == (captured as FloorTemperatures).key
        1 -> {
            (captured as (AccentOption) -> Unit).invoke(value as AccentOption)
            Unit
        }
        else -> {
            val parent = (value as LayoutCoordinates).a0()
            (captured as LockStatusContinuation).updateCoordinates(parent!!)
            Unit
        }
    }
}
