/*
 * Draws the add-rule icon as a black badge at the regular icon size, with the shared corner radius
 * and a 4dp end gap, and passes enabled straight through to IconBadge.
 */
package app.automation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import app.automation.ui.IconBadge
import app.theme2.JupiterDimens as AppDimens
import theme.AppIconSize

@Composable
internal fun RuleIconBadge(enabled: Boolean) {
    IconBadge(
        res = R.drawable.ic_add_rule,
        style = JupiterIconBadgeStyle.Black,
        modifier = Modifier.padding(end = 4.dp),
        size = AppIconSize.regular,
        shape = AppDimens.cornerRadius,
        enabled = enabled
    )
}
