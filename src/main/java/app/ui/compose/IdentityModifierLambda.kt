/*
 * Modifier transform that returns its input unchanged; the shared IDENTITY instance is
 * ListItem.Generic's default modifier.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class IdentityModifierLambda : Lambda<Modifier>(1), Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier = modifier

    companion object {
        @JvmField
        val IDENTITY = IdentityModifierLambda()
    }
}
