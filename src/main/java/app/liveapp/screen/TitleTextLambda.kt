/*
 * Shows an optional title as Text in a style built from the theme's body typography, first through
 * titleStyle and then through N.j0_2.f with 1.1f. When the title is null no text is emitted, and a
 * call to F.f0_2.a with a modifier from g_2.j(Modifier, 1f) is made after the group closes.
 */
package app.liveapp.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.util.titleStyle
import kotlin.jvm.internal.Lambda

internal class TitleTextLambda(
    private val title: String?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in IconLambda, only the masked value 2 skips, so any pass with the force bit set
        // draws the title or its placeholder.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The replace group wraps the branch that depends on title, so switching between null
            // and text replaces its slots instead of mixing them.
            composer.startReplaceGroup(151053309)
            // Records whether Text was emitted; null means the title was absent.
            val shown: Unit?
            if (title == null) {
                shown = null
            } else {
                val style = N.j0_2.f(titleStyle(AppTheme.typography(composer).body), 1.1f, composer, 0)
                Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65534
                )
                shown = Unit
            }
            composer.endReplaceGroup()
            // Without a title a thin spacer takes its place
            if (shown == null) {
                // This call sits outside the replace group and runs only on the null-title path.
                F.f0_2.a(composer, androidx.compose.foundation.layout.g_2.j(Modifier, 1f))
            }
        }
    }
}
