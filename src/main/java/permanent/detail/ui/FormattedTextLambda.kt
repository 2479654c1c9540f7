/*
 * Shows body text made by passing the given string as the argument of the updated-at format
 * resource. No other value is computed here.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

internal class FormattedTextLambda(
    private val text: String
) {

    @Composable
    operator fun invoke(): Unit {
        Text(
            text = AppTheme.stringResource(R.string.permanent_users_updated_at_format, text),
            style = AppTheme.typography.bodyNormal
        )
    }

}
