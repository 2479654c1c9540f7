/*
 * Wraps a Material 3 Card, takes its colours from the app theme according to the card style and
 * rounds its corners with the Jupiter corner radius. Border and content are passed through
 * unchanged.
 */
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
import app.theme2.JupiterDimens
import androidx.compose.ui.draw.clip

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
    // Every style uses the primary foreground as content colour and differs only in container
    // colour: secondary background for Default, disabled for Disabled and tertiary for Outlined.
    val colors =
        when (style) {
            JupiterCardColorStyle.Default ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.secondary,
                    contentColor = AppTheme.colors.foreground.primary,
                )
            JupiterCardColorStyle.Disabled ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.disabled,
                    contentColor = AppTheme.colors.foreground.primary,
                )
            JupiterCardColorStyle.Outlined ->
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.background.tertiary,
                    contentColor = AppTheme.colors.foreground.primary,
                )
        }
    // The clip comes first, so the caller's modifier works inside the rounded shape; for example,
    // a background or click ripple added by the caller is cut to the corners.
    val shapedModifier = Modifier.clip(RoundedCornerShape(JupiterDimens.cornerRadius)).then(modifier)
    Card(
        modifier = shapedModifier,
        colors = colors,
        border = border,
        content = content,
    )
}
