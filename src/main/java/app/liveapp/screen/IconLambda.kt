/*
 * Emits an Icon for a resource id with a modifier built from JupiterDimens.iconSize, and skips the
 * work when the incoming flags show nothing changed.
 */
package app.liveapp.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.JupiterDimens
import kotlin.jvm.internal.Lambda

internal class IconLambda(private val icon: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 0xb keeps the bits 1, 2 and 8; only the value 2 (the same state with no force bit)
        // skips, so changed = 3 or 10 draws the icon.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconModifier = androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 6f, 0.0f, 0.0f, 13),
                JupiterDimens.iconSize
            )
            // The content description is null, so accessibility services get no label for this
            // icon.
            Icon(K0.c_2.a(this.icon, composer, 0), null, iconModifier, 0L, composer, 440, 8)
        }
    }
}
