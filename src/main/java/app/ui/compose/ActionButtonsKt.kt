/*
 * Compose button variants coloured from the AppTheme palette. ActionButton renders TintedContent
 * inside ContentSlot, whose lambda supplies the AppTheme receiver that the extension needs.
 * IconActionButton renders through LoadingDialog, which re-enters JupiterThemeContent with the
 * dark-theme check negated. TintedActionButton is an outlined button with a 1 dp foreground
 * border, and TopBarAction is a fixed back-arrow icon button. TextActionButton takes its colour
 * from MaterialTheme rather than AppTheme.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.theme2.JupiterThemeContent

/**
 * Here alpha fades the whole button, content included, and enabled defaults to true.
 */
@Composable
public fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    alpha: Float = 1.0f,
    content: @Composable RowScope.() -> Unit,
) {
    ContentSlot {
        TintedContent(onClick, modifier, enabled, alpha, content)
    }
}

/**
 * The filled action button: the theme's primary foreground as its colour, faded by [alpha].
 */
@Composable
internal fun AppTheme.TintedContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    alpha: Float,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier is kept, and alpha is applied after it. The text uses the primary
    // background colour, so the button's colours are the reverse of the screen's foreground and
    // background.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(alpha),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.foreground.primary,
            contentColor = colors.background.primary
        ),
        content = content
    )
}

@Composable
public fun IconActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable (() -> Unit),
) {
    // The content is wrapped in LoadingDialog, which applies the inverted theme. The icon button
    // takes the theme's primary background and foreground.
    LoadingDialog {
        IconButton(
            onClick = onClick,
            modifier = modifier,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = AppTheme.colors.background.primary,
                contentColor = AppTheme.colors.foreground.primary
            ),
            content = content
        )
    }
}

/**
 * Here color sets only the fill. Its default, the primary background, is read from AppTheme on
 * each call, while the text and the 1 dp border always use the primary foreground.
 */
@Composable
internal fun TintedActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.background.primary,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = color,
            contentColor = AppTheme.colors.foreground.primary
        ),
        border = BorderStroke(1.dp, AppTheme.colors.foreground.primary),
        content = content
    )
}

@Composable
internal fun TopBarAction(modifier: Modifier, onClick: () -> Unit) {
    // The icon is always the back arrow; callers cannot supply a different one.
    val icon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null) }
    // The fill is the tertiary background, unlike IconActionButton's primary background.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = AppTheme.colors.background.tertiary,
            contentColor = AppTheme.colors.foreground.primary
        ),
        content = icon
    )
}

/**
 * This is the only button here whose modifier has a default, so callers can omit it.
 */
@Composable
internal fun TextActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the content colour is set, from MaterialTheme's onBackground, so this button follows
    // the Material colour scheme and ignores AppTheme's palette.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
        content = content
    )
}

@Composable
internal fun LoadingDialog(content: (@Composable () -> Unit)) {
    // Resources, branding and display metrics pass through unchanged. The last argument is the
    // negation of isSystemInDarkTheme(), so it is false when the system is dark and true when it
    // is light.
    JupiterThemeContent(AppTheme.resources, AppTheme.branding, AppTheme.displayMetrics, !isSystemInDarkTheme()) {
        content()
    }
}
