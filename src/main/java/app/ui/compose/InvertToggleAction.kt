/*
 * Calls onCheckedChange with the opposite of the captured checked value, for example false when
 * checked is true.
 */
package app.ui.compose

import kotlin.Boolean
import kotlin.Unit

class InvertToggleAction(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
