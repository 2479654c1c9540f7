/*
 * Lays out a full-width column with a heading5 title and, only when a description is given, a
 * bodySmall description below it. Both texts use the theme's primary foreground color and carry
 * test tags that UI tests can find them by.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun TitledParagraph(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
) {
    // The caller's modifier comes before fillMaxWidth, so any padding or size it sets is applied
    // first.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.testTag("Paragraph.Title"),
            color = AppTheme.colors.foreground.primary,
            style = AppTheme.typography.heading5,
        )
        // A null description skips the second Text and its 8.dp top gap entirely, while an empty
        // string still renders an empty Text with the gap.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("Paragraph.Description"),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}
