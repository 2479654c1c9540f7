/*
 * Shows a warning banner inside ContentSlot with a retry action that calls onRetry; callers may
 * replace the title, while the message and retry label stay fixed.
 */
package alert

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.alert.AlertIcons
import app.theme2.ContentSlot

@Composable
fun showWarning(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = com.selvozo.crow.R.string.alert_warning_something_went_wrong,
    onRetry: () -> Unit
) {
    ContentSlot {
        val body = stringResource(com.selvozo.crow.R.string.alert_warning_retry_later)
        // With no titleRes given, the title comes from the default something-went-wrong string.
        val title = stringResource(titleRes)
        val retry = stringResource(com.selvozo.crow.R.string.error_retry)
        AlertBanner(
            modifier = modifier,
            icon = AlertIcons.WARNING,
            subtitle = body,
            title = title,
            retryText = retry,
            onRetry = onRetry
        )
    }
}
