/*
 * Renders a dialog's confirm action, built like the cancel button but with onConfirm as the click
 * handler and the JupiterDialog.Confirm test tag.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme

@Composable
fun ConfirmDialogButton(onConfirm: () -> Unit, theme: AppTheme, label: String) {
    TextActionButton(
        onClick = onConfirm,
        modifier = Modifier.testTag("JupiterDialog.Confirm"),
    ) {
        TextButtonLabel(theme = theme, label = label)
    }
}
