/*
 * Draws a list item's title in a colour chosen from its enabled and selected state. The text is
 * ellipsised after maxLines and hidden from accessibility services, while keeping a test tag.
 */
package app.ui.compose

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

class ListItemTitle(
    private val isEnabled: Boolean,
    private val theme: AppTheme,
    private val isSelected: Boolean,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val text: String,
    private val maxLines: Int,
    private val textStyle: TextStyle,
) {

    @Composable operator fun invoke() {
        // Disabled takes precedence: isEnabled false with isSelected true still gives the tertiary
        // foreground colour. Only enabled items choose between activeColor and inactiveColor.
        val color = if (!isEnabled) theme.colors.foreground.tertiary
        else if (isSelected) activeColor
        else inactiveColor
        Text(
            text = text,
            modifier = Modifier
                .semantics(properties = SemanticsClearer())
                .testTag("ListItem.Title")
                .padding(vertical = 2.dp),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = textStyle)
    }
}
