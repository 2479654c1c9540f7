/*
 * Renders one info text as the content of a Compose row. The class itself is the composable
 * lambda, so it can be passed wherever a `@Composable (RowScope) -> Unit` slot is expected.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

class InfoMessageContent(private val contentScope: AppTheme) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The text is indented 12dp from the start. The string comes from the AppTheme handed to
        // the constructor, while the typography is read from AppTheme directly.
        Text(
            modifier = Modifier.padding(
                start = 12.dp,
            ),
            text = contentScope.stringResource(2131953019),
            style = AppTheme.typography.bodySmall,
        )
    }
}
