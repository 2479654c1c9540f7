package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import com.selvozo.jupiter.component.JupiterCardColorStyle

/**
 * The card of the design system, in the theme's medium shape. [style] picks the fill: the
 * secondary background, the disabled one, or (Outlined) the page background inside a border,
 * [border] or a thin one in the faint foreground colour.
 */
@Composable
fun JupiterCard(
    modifier: Modifier = Modifier,
    style: JupiterCardColorStyle = JupiterCardColorStyle.Default,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppTheme.colors
    val (container, contentColor) = when (style) {
        JupiterCardColorStyle.Default -> colors.background.secondary to colors.foreground.primary
        JupiterCardColorStyle.Disabled -> colors.background.disabled to colors.foreground.tertiary
        JupiterCardColorStyle.Outlined -> colors.background.primary to colors.foreground.primary
    }
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = container, contentColor = contentColor),
        border = border ?: if (style == JupiterCardColorStyle.Outlined) {
            BorderStroke(JupiterDimens.dividerThickness, colors.foreground.tertiary)
        } else {
            null
        },
        content = content,
    )
}
