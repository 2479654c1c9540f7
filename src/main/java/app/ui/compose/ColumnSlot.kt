/*
 * Repeats one of two composable calls, chosen by mode: ThemedContent for mode 0 and Decoration for
 * any other value, with slot cast to the type that call expects.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import widgets.Decoration

class ColumnSlot(
    val flags: Int,
    val mode: Int,
    val slot: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (this.mode) {
            // A slot of the wrong type for the mode throws ClassCastException here, and flags gets
            // its lowest bit set first.
            0 -> ThemedContent(slot as f0.a_2, p1, A0.e_2.o(this.flags or 1))
            else -> Decoration(slot as Modifier, p1, A0.e_2.o(this.flags or 1))
        }
    }
}
