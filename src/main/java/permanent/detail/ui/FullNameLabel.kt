/*
 * Shows the label_done string in body style, filled in with the user's full name, and reads the
 * text through the given theme.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName

internal class FullNameLabel(
    private val user: PermanentUserDetailModel,
    private val theme: AppTheme
) {
    @Composable
    operator fun invoke() {
        Text(
            text = theme.stringResource(R.string.label_done, user.fullName()),
            style = AppTheme.typography.bodyNormal
        )
    }
}
