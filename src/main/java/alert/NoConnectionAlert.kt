package alert

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.alert.AlertIcons
import theme.JupiterContext

@Composable
fun showNoConnection(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = app.core.R.string.error_no_connection_header,
    onRetry: () -> Unit
) {
    // Strings are resolved inside JupiterContext, where getString is available. Only the title can
    // be overridden; the body and retry label are fixed.
    JupiterContext {
        val body = getString(app.core.R.string.error_no_connection_msg)
        val title = getString(titleRes)
        val retry = getString(app.core.R.string.error_retry)
        AlertBanner(
            modifier = modifier,
            icon = AlertIcons.NO_CONNECTION,
            body = body,
            title = title,
            retry = retry,
            onRetry = onRetry
        )
    }
}
