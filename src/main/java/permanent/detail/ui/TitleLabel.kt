/*
 * Shows the title_delete_permanent_user string in the normal body style, reading the text through
 * the given theme instance.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.R

internal class TitleLabel(
    private val theme: AppTheme
) {
    @Composable
    operator fun invoke() {
        Text(
            text = theme.stringResource(R.string.title_delete_permanent_user),
            style = AppTheme.typography.bodyNormal
        )
    }
}
