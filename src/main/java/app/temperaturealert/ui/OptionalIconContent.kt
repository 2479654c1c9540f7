/*
 * Composable content slot that draws the ic_info_primary drawable at the standard icon size,
 * tinted with the theme's base primary colour, but only when showIcon is true.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.JupiterDimens
import app.theme2.AppTheme
import com.selvozo.crow.R
import kotlin.jvm.internal.Lambda

class OptionalIconContent(
    val showIcon: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the composer reports skipping, the earlier
        // output is kept and nothing is redrawn.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showIcon) {
            val iconModifier = Modifier.size(JupiterDimens.iconSize)
            val painter = painterResource(R.drawable.ic_info_primary)
            Icon(painter, null, iconModifier, AppTheme.colors(composer).base.primary)
        }
    }
}
