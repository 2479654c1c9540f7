/*
 * Draws an optional action label, underlined, in the theme's action color and bodySmall style,
 * marked with the button role and a test tag.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.AppTheme

@Composable
fun ListItemActionText(text: String?, theme: AppTheme) {
    // A null text emits nothing, so a caller's action slot stays empty.
    if (text == null) return
    val style = theme.typography.bodySmall
    val color = theme.colors.foreground.action
    // Text that does not fit ends in an ellipsis instead of being cut off.
    Text(
        text = text,
        color = color,
        style = style,
        textDecoration = TextDecoration.Underline,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .testTag("ListItem.Action"),
    )
}
