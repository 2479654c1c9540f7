package app.disarm.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme as JupiterScope
import com.selvozo.tc.R

/**
 * Body of the ask-to-disarm dialog. The confirm text runs [onConfirm], and the cancel text and a
 * dismiss of the dialog run [onCancel].
 */
@Composable
internal fun DialogContent(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Both button texts use the body style, and only the title uses the title style.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Text(
                JupiterScope.stringResource(R.string.disarm_panel_question_yes),
                Modifier.padding(start = 16.dp).clickable(onClick = onConfirm),
                style = JupiterScope.typography.bodyNormal,
            )
        },
        dismissButton = {
            Text(
                JupiterScope.stringResource(R.string.cancel_dialog_title),
                Modifier.clickable(onClick = onCancel),
                style = JupiterScope.typography.bodyNormal,
            )
        },
        title = { Text(title, style = JupiterScope.typography.heading4) },
        text = { Text(description, style = JupiterScope.typography.bodyNormal) },
    )
}
