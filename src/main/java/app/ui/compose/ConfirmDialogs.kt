/*
 * Shows a Material 3 alert dialog asking the user to confirm, composed inside JupiterThemeOptional
 * and styled through applyDialogStyle and the AppTheme primary background color. The caller owns
 * visibility: neither button nor a dismiss request hides the dialog by itself, so the caller must
 * stop composing it from onConfirm or onDismiss.
 */
package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional
import app.ui.dialog.applyDialogStyle

/**
 * Confirmation dialog with an optional message and an optional cancel button.
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    title: String,
    text: String?,
    confirm: String,
    cancel: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    JupiterThemeOptional(resourceProvider = null) {
        // onDismissRequest and the cancel button share onDismiss; with its default empty lambda,
        // tapping outside or pressing back leaves the dialog on screen.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            },
            text = text
                ?.let {
                    {
                        // The message slot is built only for non-null text; a null text passes a
                        // null slot, so the dialog has no message area.
                        Text(
                            text = it,
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                        )
                    }
                },
            confirmButton = {
                FilledTonalButton(
                    onClick = onConfirm,
                    shape = RoundedCornerShape(28.dp),
                ) { Text(text = confirm) }
            },
            dismissButton = cancel?.let {
                {
                    // Built only when cancel is non-null, so without a label the dialog shows the
                    // confirm button alone; its 28.dp corners are an absolute radius, unlike the
                    // percentage used for the dialog shape.
                    OutlinedButton(
                        onClick = onDismiss,
                        shape = RoundedCornerShape(28.dp),
                    ) { Text(text = it) }
                }
            },
            modifier = modifier.applyDialogStyle(),
            // 28 percent corner radius
            shape = RoundedCornerShape(28),
            containerColor = AppTheme.colors.background.primary,
        )
    }
}
