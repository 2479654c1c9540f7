/*
 * Renders a dialog's cancel action: a text button tagged JupiterDialog.Cancel for tests, with
 * onCancel as its click handler and a TextButtonLabel label.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun CancelDialogContent(onCancel: () -> Unit, theme: AppTheme, label: String) {
    TextActionButton(
        onClick = onCancel,
        modifier = Modifier.testTag("JupiterDialog.Cancel"),
    ) {
        TextButtonLabel(theme = theme, label = label)
    }
}
