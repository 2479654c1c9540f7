package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * The filled button of the design system: the foreground colour as fill (at [containerAlpha]),
 * the background colour as text; disabled, the fill is the faint foreground at half alpha.
 */
@Composable
fun JupiterButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerAlpha: Float = 1f,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = AppTheme.colors
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.foreground.primary.copy(alpha = containerAlpha),
            contentColor = colors.background.primary,
            disabledContainerColor = colors.foreground.tertiary.copy(alpha = 0.5f),
            disabledContentColor = colors.background.primary,
        ),
        content = content,
    )
}

/** The outlined button: a thin border and text in [color], the foreground colour when unspecified. */
@Composable
fun JupiterOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    content: @Composable RowScope.() -> Unit,
) {
    val tint = color.takeOrElse { AppTheme.colors.foreground.primary }
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(JupiterDimens.dividerThickness, if (enabled) tint else tint.copy(alpha = 0.38f)),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = tint),
        content = content,
    )
}

/** The text button: text alone, in [color], the action colour when unspecified. */
@Composable
fun JupiterTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = color.takeOrElse { AppTheme.colors.foreground.action }),
        content = content,
    )
}
