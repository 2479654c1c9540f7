/*
 * Shows the error_sms_invalid string in the small body style, reading the text through the theme
 * instance given to the constructor.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.R

internal class ContentLabel(
    private val theme: AppTheme
) {
    @Composable
    operator fun invoke() {
        Text(
            text = theme.stringResource(R.string.error_sms_invalid),
            style = AppTheme.typography.bodySmall
        )
    }
}
