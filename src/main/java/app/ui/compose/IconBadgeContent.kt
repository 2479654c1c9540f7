/*
 * Turns a JupiterIconBadgeStyle into an icon color and a container background read from the
 * AppTheme, then hands them with size, shape, modifier and both content values to BadgeContainer.
 * Both when expressions name every style without an else, so a new style value does not compile
 * until both get a branch.
 */
package app.ui.compose

import app.theme2.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

/**
 * Icon badge rendering adapter with style-based color theming.
 * Supports seven distinct visual styles with disabled-state alpha tinting.
 */
class IconBadgeContent(
    val style: JupiterIconBadgeStyle,
    val size: Float,
    val shape: Float,
    val modifier: Modifier,
    val content: F.S_2,
    val baseContent: @Composable () -> Unit,
    val tint: Boolean,
) : @Composable (AppTheme) -> Unit {

    @Composable
    override fun invoke(scope: AppTheme) {
        val textColor = when (style) {
            JupiterIconBadgeStyle.Alert -> scope.colors.foreground.alert
            JupiterIconBadgeStyle.Black -> scope.colors.foreground.primary
            JupiterIconBadgeStyle.Caution -> scope.colors.caution.primary
            // Grey and White take their icon color from background slots while their containers
            // use foreground.secondary, the reverse of the other styles.
            JupiterIconBadgeStyle.Grey -> scope.colors.background.tertiary
            JupiterIconBadgeStyle.Note -> scope.colors.foreground.accent
            JupiterIconBadgeStyle.Success -> scope.colors.success.primary
            JupiterIconBadgeStyle.White -> scope.colors.background.primary
        }

        val containerBg = when (style) {
            // Alert, Black, Note and Success share background.primary; only Caution uses
            // onCaution.
            JupiterIconBadgeStyle.Alert -> scope.colors.background.primary
            JupiterIconBadgeStyle.Black -> scope.colors.background.primary
            JupiterIconBadgeStyle.Caution -> scope.colors.onCaution
            JupiterIconBadgeStyle.Grey -> scope.colors.foreground.secondary
            JupiterIconBadgeStyle.Note -> scope.colors.background.primary
            JupiterIconBadgeStyle.Success -> scope.colors.background.primary
            JupiterIconBadgeStyle.White -> scope.colors.foreground.secondary
        }

        // When disabled, draw the color at 50% alpha
        val resolvedIconColor = if (!tint) textColor.copy(alpha = 0.5f) else textColor

        // Arguments are positional; size and shape are both Float, so swapping them would still
        // compile.
        BadgeContainer(
            size,
            resolvedIconColor,
            shape,
            containerBg,
            modifier,
            content,
            baseContent,
        )
    }
}
