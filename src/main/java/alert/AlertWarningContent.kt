/*
 * Shows a warning alert with a fixed generic heading, the message from titleRes as its subtitle,
 * and a retry button wired to onRetry, with no dismiss button.
 */
package alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot
import com.selvozo.crow.R
import com.selvozo.jupiter.component.alert.AlertIcons

@Composable
fun AlertWarningContent(
    titleRes: Int,
    modifier: Modifier,
    onRetry: () -> Unit
) {
    ContentSlot {
        AlertBanner(
            modifier = modifier,
            icon = AlertIcons.WARNING,
            title = stringResource(R.string.something_went_wrong),
            subtitle = stringResource(titleRes),
            retryText = stringResource(R.string.retry),
            onRetry = onRetry
        )
    }
}
