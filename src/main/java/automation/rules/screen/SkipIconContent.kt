/*
 * Draws a small row with a 16dp leading glyph and the skip label. Colors, typography and strings
 * come from the passed theme rather than a receiver scope. showProgress swaps the static
 * executions icon for a spinner tinted with the action foreground color.
 */
package automation.rules.screen

import app.theme2.AppTheme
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
import com.selvozo.crow.R

@Composable
internal fun SkipIconContent(showProgress: Boolean, themeHolder: AppTheme) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the spinner and the icon use this one modifier. Each fills the same 16dp box with a
        // 4dp gap, so toggling showProgress never shifts the label.
        val iconModifier = Modifier
            .padding(end = 4.dp)
            .size(16.dp)

        if (showProgress) {
            CircularProgressIndicator(
                modifier = iconModifier,
                color = themeHolder.colors.foreground.action,
                strokeWidth = 2.dp
            )
        } else {
            // With no tint given, the icon takes the current content color. Inside
            // RuleCardContainer's Surface, that is the primary foreground color.
            Icon(
                painter = painterResource(id = R.drawable.crow_icon_executions_list_24),
                contentDescription = null,
                modifier = iconModifier
            )
        }

        // The label stays the same in both states; only the glyph before it changes.
        Text(
            text = themeHolder.stringResource(id = R.string.automation_rules_skip),
            style = themeHolder.typography.bodySmall
        )
    }
}
