/*
 * Captures the arguments of one ToggleListItem call and repeats that call when invoked with a
 * composer. flags gets its lowest bit set before A0.e_2.o.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Boolean
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ToggleWrapper2(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The arguments keep the constructor's order, with checked first and the composer second
        // to last.
        ToggleListItem(
            this.checked,
            this.onCheckedChange,
            this.modifier,
            this.enabled,
            this.loading,
            p1,
            A0.e_2.o(this.flags or 1)
        )
    }
}
