package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterCardColorStyle
import app.theme2.AppTheme
import theme.JupiterRadius
import util.applyShape

/**
 * [StyledCard] is used as a wrapper around a [Card] component to assign the required styling.
 */
@Composable
fun StyledCard(
    modifier: Modifier = Modifier,
    style: JupiterCardColorStyle = JupiterCardColorStyle.Default,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Every style keeps the neutral content color and changes only the container color. Text and
    // icons therefore look the same in default, disabled and outlined cards.
    val colors =
        when (style) {
            JupiterCardColorStyle.Default ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.card,
                    contentColor = AppTheme.colors.base.neutral,
                )
            JupiterCardColorStyle.Disabled ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.disabled,
                    contentColor = AppTheme.colors.base.neutral,
                )
            JupiterCardColorStyle.Outlined ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.pressed,
                    contentColor = AppTheme.colors.base.neutral,
                )
        }
    // The card-radius shape is applied first, and the caller's modifier is chained after it.
    val shapedModifier = Modifier.applyShape(RoundedCornerShape(JupiterRadius.Values.card)).then(modifier)
    Card(
        modifier = shapedModifier,
        colors = colors,
        border = border,
        content = content,
    )
}
