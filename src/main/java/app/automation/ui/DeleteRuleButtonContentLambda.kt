/*
 * Fills the outlined button's content slot with an icon followed by a localized label, both
 * resolved through the captured theme and the composer. The button scope receiver is never read;
 * only the changed flags decide whether the slot is skipped.
 */
package app.automation.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.JupiterOutlinedButtonScope
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class DeleteRuleButtonContentLambda(
    val theme: AppTheme,
) : Lambda<Unit>(3), (JupiterOutlinedButtonScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: JupiterOutlinedButtonScope,
        composer: Composer,
        changed: Int,
    ) {
        // With three parameters the mask is 0x51 and the unchanged pattern is 16. For example,
        // changed = 16 skips when the composer allows it, while changed = 17 gives 17 and is drawn
        // again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(
                K0.c_2.a(2131165668, composer, 0),
                null,
                androidx.compose.foundation.layout.f_2.j(
                    Modifier,
                    0.0f, 0.0f, 8.0f, 0.0f, 11
                ),
                0L,
                composer,
                440,
                8
            )
            // The label is theme.localizedString for a fixed id, styled with the buttonLabel style
            // from the theme's typography.
            Text(
                theme.localizedString(2131951805, composer, 0),
                null,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTheme.typography(composer).buttonLabel,
                composer, 0, 0, 65534
            )
        }
    }
}
