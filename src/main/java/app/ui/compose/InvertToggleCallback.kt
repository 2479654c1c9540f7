/*
 * Acts like InvertToggleAction but is typed as Function0: invoking it passes !checked to
 * onCheckedChange.
 */
package app.ui.compose

import kotlin.Boolean
import kotlin.Unit
import kotlin.jvm.functions.Function0

class InvertToggleCallback(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
