/*
 * Builds an AlertDialog for one user from the shared text items. The dismiss button shows
 * button_pos and calls onDismiss. The confirm button shows button_neg and calls onConfirm. The
 * title is the please-wait text, and the body shows the user's full name.
 */
package permanent.detail.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

internal class PermanentUserDialogContent(
    private val user: PermanentUserDetailModel,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) {

    @Composable
    operator fun invoke(theme: AppTheme) {
        AlertDialog(
            onDismissRequest = onDismiss,
            dismissButton = {
                PaddedContextClickableTextItem(theme = theme, onClick = onDismiss)()
            },
            confirmButton = {
                ContextClickableTextItem(theme = theme, onClick = onConfirm).invoke()
            },
            title = {
                SlotContentLambda(target = theme, kind = 0)()
            },
            text = {
                FullNameLabel(user = user, theme = theme)()
            }
        )
    }
}
