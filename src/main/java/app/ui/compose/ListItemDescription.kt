/*
 * Shows an optional description line above content supplied by the caller, stacked in a column.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun ListItemDescription(
    description: String?,
    content: @Composable () -> Unit,
    useDescriptionColor: Boolean,
    descriptionColor: Color,
    theme: AppTheme,
    descriptionStyle: TextStyle,
) {
    Column {
        description?.let {
            // Drawn only when description is non-null, so a null value removes the text, its test
            // tag and its padding. The colour is descriptionColor when useDescriptionColor is set,
            // otherwise the theme's secondary foreground. The text is ellipsized when it
            // overflows.
            Text(
                modifier = Modifier
                    .semantics(mergeDescendants = false, properties = ListItemSemanticsBlock)
                    .testTag("ListItem.Description")
                    .padding(vertical = 2.dp),
                color = if (useDescriptionColor) descriptionColor else theme.colors.foreground.secondary,
                text = it,
                overflow = TextOverflow.Ellipsis,
                style = descriptionStyle,
            )
        }
        // Always drawn, below any description.
        content()
    }
}
