/*
 * Captures the arguments of a ThemedToggle call, so invoking this object with a Composer runs
 * ThemedToggle again with them. It passes changedFlags, with its lowest bit set, through
 * updateChangedFlags.
 */
package app.ui.compose

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape

class OutlinedFieldWrapper(
    val enabled: Boolean,
    val readOnly: Boolean,
    val interactionSource: E.l_2,
    val colors: TextFieldColors,
    val shape: Shape,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    init {
        val i = OutlinedTextFieldDefaults
    }

    override fun invoke(composer: Composer, changed: Int) {
        val i = OutlinedTextFieldDefaults
        ThemedToggle(enabled, readOnly, interactionSource, colors, shape, composer, updateChangedFlags(changedFlags or 1))
    }
}
