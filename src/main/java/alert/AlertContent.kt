package alert

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot

/**
 * Shows the warning content inside ContentSlot; the title defaults to the generic warning
 * header.
 */
@Composable
fun showAlert(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = com.selvozo.crow.R.string.error_warning_header,
    onRetry: () -> Unit
) {
    ContentSlot {
        AlertWarningContent(titleRes, modifier, onRetry)
    }
}
