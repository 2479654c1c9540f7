/*
 * Renders a contextual alert as a list item, passing every layout, style and state argument
 * through to ListItem unchanged. The description gets no text line of its own; it fills the item's
 * action slot as underlined action text.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.theme2.AppTheme

@Composable
fun AppTheme.ContextualAlertContent(
    title: String,
    subtitle: String?,
    description: String?,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    modifier: Modifier,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    containerColor: Color,
    selected: Boolean,
    enabled: Boolean,
    shape: Shape,
    onClick: (() -> Unit)?,
) {
    // The action lambda hands this theme receiver to ListItemActionText, which emits nothing for a
    // null description, so the slot then stays empty.
    ListItem(
        title = title,
        subtitle = subtitle,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        modifier = modifier,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        containerColor = containerColor,
        selected = selected,
        enabled = enabled,
        shape = shape,
        action = { ListItemActionText(text = description, theme = this@ContextualAlertContent) },
        onClick = onClick,
    )
}
