/*
 * Re-runnable composable call that picks its target by value: 0 calls ArmStatusContent and
 * anything else calls w0_2.d. Each branch casts the three stored arguments to its own types and
 * passes transform with its lowest bit set, e.g. 8 becomes 9.
 */
package app.alarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.PropertyPresentationModel
import androidx.compose.ui.Modifier
import i3.w0_2
import java.io.Serializable
import java.util.LinkedHashMap

class SwitchingContentLambda(
    private val arg1: Any,
    private val arg2: Any,
    private val arg3: Any,
    private val transform: Int,
    private val value: Int
) {

    operator fun invoke(composer: Composer, changed: Int) {
        when (value) {
            0 -> {
                ArmStatusContent(
                    (arg1 as PropertyPresentationModel),
                    (arg2 as Modifier),
                    (arg3 as ArmStateHandler),
                    composer,
                    A0.e_2.o(transform or 1)
                )
            }

            else -> {
                // Any nonzero value lands here, e.g. 1 or -2. A cast throws ClassCastException if
                // an argument does not match this branch, though the map's type arguments are not
                // checked at runtime.
                w0_2.d(
                    (arg1 as LinkedHashMap<String, Serializable?>),
                    (arg2 as MutableState<*>),
                    (arg3 as p2.F_2),
                    composer,
                    A0.e_2.o(transform or 1)
                )
            }
        }
    }
}
