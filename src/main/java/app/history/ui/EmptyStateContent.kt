/*
 * Renders the body of the history error panel as a centred column: an icon, a fixed title, a
 * message picked from the error's subtype and a retry button. Strings come from the theme's
 * stringResource and colours and text styles from the theme. The button only calls onRetry; the
 * callers pass a lambda that retries the paging load, so this composable holds no state of its
 * own.
 */
package app.history.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import app.ui.compose.ActionButton as PrimaryButton
import app.history.HistoryLoadError
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

@Composable
fun EmptyStateContent(
    theme: AppTheme,
    state: HistoryLoadError,
    onRetry: () -> Unit
) {
    val modifier = Modifier.padding(horizontal = AppSpacing.medium, vertical = AppSpacing.large)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Only two subtypes get their own text: ConnectionError maps to the no-connection string,
        // TimeoutError to the timeout string, and every other HistoryLoadError falls back to the
        // generic string.
        val messageRes = when (state) {
            is HistoryLoadError.ConnectionError -> {
                R.string.errors_history_no_connection
            }
            is HistoryLoadError.TimeoutError -> {
                R.string.errors_history_timeout
            }
            else -> {
                R.string.errors_history_generic
            }
        }
        val message = theme.stringResource(messageRes)
        // The icon has no content description, so accessibility services read only the title and
        // message.
        Icon(
            painter = painterResource(R.drawable.ic_history_error),
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.large),
            tint = theme.colors.foreground.primary
        )
        val title = theme.stringResource(R.string.history_error_title)
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = theme.typography.heading6
        )
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = theme.typography.bodyNormal
        )
        // Extra top padding separates the button from the message text above.
        PrimaryButton(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = theme.stringResource(R.string.history_retry))
        }
    }
}
