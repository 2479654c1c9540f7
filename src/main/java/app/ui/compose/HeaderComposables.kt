/*
 * Lays out a header as a column: a title row that can end with caller content, then an optional
 * subtitle and an optional description. The whole layout is emitted inside ContentSlot, and only
 * the outer column gets the caller's modifier.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.ContentSlot
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

/**
 * Style and color defaults read AppTheme at the call site, so a caller can restyle the subtitle,
 * but the title and description always use fixed theme styles.
 */
@Composable
fun showHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitleStyle: TextStyle = AppTheme.typography.bodyNormal,
    subtitleColor: Color = AppTheme.colors.foreground.primary,
    description: String? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) = ContentSlot {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 52.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row measures unweighted children first, so the trailing content keeps its size and
            // the title takes the remaining width, wrapping to two lines and then ending in an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 10.dp).weight(1f).testTag("Header.Title"),
                style = scaledTextStyle(AppTheme.typography.heading4),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.foreground.primary
            )
            // Invoked with the row's scope so the caller's content can use weight or alignment; a
            // null content adds nothing after the title.
            content?.invoke(this)
        }

        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("Header.Subtitle"),
                style = scaledTextStyle(subtitleStyle, 1.5f),
                color = subtitleColor,
                maxLines = 2
            )
        }

        // Unlike the title and subtitle, the description's style is not passed through
        // scaledTextStyle, and it has no line limit.
        description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 16.dp).testTag("Header.Description"),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.foreground.secondary
            )
        }
    }
}
