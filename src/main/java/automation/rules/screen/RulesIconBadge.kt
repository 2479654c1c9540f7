/*
 * Draws the add-rule header's leading badge from a drawable resource in black badge style, with 4
 * dp end padding.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens as AppSpacing
import app.ui.compose.IconBadgeFromResource
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

class RulesIconBadge(private val badgeVisible: Boolean) {
    @Composable
    operator fun invoke() {
        // Visibility reaches IconBadgeFromResource as a flag rather than by skipping the call.
        // AppSpacing and AppDimens are both aliases of JupiterDimens.
        IconBadgeFromResource(
            resId = 2131165590,
            style = JupiterIconBadgeStyle.Black,
            modifier = Modifier.padding(end = 4.dp),
            padding = PaddingValues(AppSpacing.small),
            size = AppDimens.badgeSize,
            visible = badgeVisible,
        )
    }
}
