/*
 * Composable slot that draws a White-style icon badge from the captured drawable resource id, with
 * iconSize for the icon and badgeSize for the badge. It is skipped when the masked changed bits
 * equal 2 and the composer reports skipping.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composer
import app.components.IconBadgeFromResource
import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import kotlin.jvm.internal.Lambda

class TemperatureAlertIconContent(
    val resourceId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconBadgeFromResource(resourceId, JupiterIconBadgeStyle.White, null, JupiterDimens.iconSize, AppDimens.badgeSize, false, null, composer, 48, 100)
        }
    }
}
