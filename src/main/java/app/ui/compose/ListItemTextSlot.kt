/*
 * Holds the arguments of one NavigationListItem call and repeats that call when invoked with a
 * composer. The fields are stored in the same order as the call's parameters.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Boolean
import kotlin.Int
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ListItemTextSlot(
    val text: String,
    val enabled: Boolean,
    val style: q0.i0_2,
    val icon: v0.b_2,
    val supportingText: String,
    val singleLine: Boolean,
    val modifier: Modifier,
    val trailing: Modifier,
    val onValueChange: Function1<Boolean, Unit>,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The composer p1 follows onValueChange, and flags, with its lowest bit set, goes through
        // A0.e_2.o as the last argument.
        NavigationListItem(
            this.text,
            this.enabled,
            this.style,
            this.icon,
            this.supportingText,
            this.singleLine,
            this.modifier,
            this.trailing,
            this.onValueChange,
            p1,
            A0.e_2.o(flags or 1)
        )
    }
}
