/*
 * Captures the arguments of one ActionButton call so that the same call can be repeated later,
 * given only a composer and an int.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ActionSlot(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val content: f0.a_2,
    val changed: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed value always gets its lowest bit set before A0.e_2.o, and
        // defaultFlags is passed through as stored.
        ActionButton(this.onClick, this.modifier, this.enabled, this.content, p1, A0.e_2.o(this.changed or 1), this.defaultFlags)
    }
}
