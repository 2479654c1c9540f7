/*
 * Passes checked and a remembered InvertToggleAction to d2_2.a, so each click reports !checked to
 * onCheckedChange. The action is reused across recompositions while the callback and state stay
 * the same.
 */
package app.ui.compose

import androidx.compose.material3.d2_2
import androidx.compose.runtime.Composer
import kotlin.Boolean
import kotlin.Unit
import kotlin.jvm.functions.Function2

class SwitchToggle(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // This matches when bit 0x02 is set and bits 0x01 and 0x08 are clear, and only then, while
        // skipping, is the body skipped.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The remembered action lives inside this replaceable group.
            p1.startReplaceableGroup(-1466106021)
            val value = onCheckedChange
            // Boolean or does not short-circuit, so both changedInstance and changed run each time
            // and the composer records both values.
            val changedInstance = p1.changedInstance(value) or p1.changed(checked)
            var r2 = p1.rememberedValue()
            // Recreate the click action only when the callback or the state changed
            if (changedInstance || r2 == Composer.Empty) {
                r2 = InvertToggleAction(value, checked)
                p1.updateRememberedValue(r2)
            }
            p1.endReplaceableGroup()
            // The remembered action is passed with checked.
            d2_2.a(checked, r2 as () -> Unit, null, false, null, null, p1, 0, 60)
        }
    }
}
