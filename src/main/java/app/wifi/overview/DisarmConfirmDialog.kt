/*
 * Shows a themed yes/no dialog asking to confirm disarming. The confirm button runs disarm, and
 * dismissing the dialog runs closeDialog.
 */
package app.wifi.overview

import app.theme2.JupiterThemeOptional
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.ConfirmDialog

@Composable
fun showDisarmConfirm(
    closeDialog: () -> Unit,
    disarm: () -> Unit,
    modifier: Modifier = Modifier
) {
    JupiterThemeOptional(resourceProvider = null) {
        ConfirmDialog(
            modifier = modifier.testTag("DisarmDialog"),
            title = stringResource(R.string.overview_confirm_title),
            text = stringResource(R.string.overview_confirm_message),
            confirm = stringResource(R.string.overview_confirm_yes),
            cancel = stringResource(R.string.overview_confirm_no),
            onConfirm = disarm,
            onDismiss = closeDialog
        )
    }
}
