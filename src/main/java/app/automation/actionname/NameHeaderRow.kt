/*
 * Draws a padded, vertically centered row holding a 16 dp status glyph followed by a header label.
 * The isActive flag picks between an indeterminate spinner, tinted with the theme's primary
 * foreground color, and a drawable icon. The label's text and typography both come from the
 * AppTheme instance passed in.
 */
package app.automation.actionname

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * Content of the name header row. While active, shows a progress indicator, otherwise an icon;
 * both are followed by the header text.
 */
class NameHeaderRow(
    val strings: AppTheme,
    val isActive: Boolean
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shared by both branches, so the spinner and the icon fill the same 16 dp box with a
            // 4 dp gap after it. This keeps the label from shifting when isActive flips.
            val iconModifier = Modifier.padding(end = 4.dp).size(16.dp)
            if (isActive) {
                CircularProgressIndicator(
                    modifier = iconModifier,
                    color = strings.colors.foreground.primary,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    painter = painterResource(id = 2131165638),
                    contentDescription = null,
                    modifier = iconModifier
                )
            }
            Text(
                text = strings.stringResource(2131951820),
                style = strings.typography.bodyNormal,
            )
        }
    }
}
