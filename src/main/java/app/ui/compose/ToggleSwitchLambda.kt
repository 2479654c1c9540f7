/*
 * Composes a ToggleRow whose semantics carry the captured label, and skips when the composer
 * reports no change. The semantics block sits in the composer's remembered slot and is rebuilt
 * only when the label changes, so recompositions with the same label pass ToggleRow the same
 * block.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Lambda

class ToggleSwitchLambda(
    private val label: String,
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val enabled: Boolean,
) : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(value: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        // Only the value argument is checked: zero bits under mask 14 make the composer compare it
        // and set 4 or 2.
        if (dirty and 14 == 0) {
            dirty = dirty or if (composer.changed(value)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping.
        if (dirty and 91 != 18 || !composer.skipping) {
            val modifier = Modifier
            composer.startReplaceableGroup(-1396525773)
            val label = this.label
            val labelChanged = composer.changed(label)
            // Remembers the semantics block until the label changes.
            var remembered = composer.rememberedValue()
            if (labelChanged || remembered == Composer.Empty) {
                remembered = SwitchSemanticsLambda(label)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = remembered as (SemanticsPropertyReceiver) -> Unit
            composer.endReplaceableGroup()
            // A 12-bit shift moves value's change bits from mask 14 to mask 57344 (dirty 4 becomes
            // 16384); the other parameters' bits are passed as zero.
            ToggleRow(
                this.checked,
                this.onCheckedChange,
                modifier.semantics(false, semanticsBlock),
                this.enabled,
                value,
                composer,
                dirty shl 12 and 57344,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
