package alert

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.alert.AlertIcons
import app.theme2.ContentSlot

object NoConnectionAlert {

@Composable
fun showNoConnection(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = com.selvozo.crow.R.string.error_no_connection_header,
    onRetry: () -> Unit
) {
    // Strings are resolved inside ContentSlot, where stringResource is available. Only the title can
    // be overridden; the body and retry label are fixed.
    ContentSlot {
        val body = stringResource(com.selvozo.crow.R.string.error_no_connection_msg)
        val title = stringResource(titleRes)
        val retry = stringResource(com.selvozo.crow.R.string.error_retry)
        AlertBanner(
            modifier = modifier,
            icon = AlertIcons.NO_CONNECTION,
            subtitle = body,
            title = title,
            retryText = retry,
            onRetry = onRetry
        )
    }
}
}
