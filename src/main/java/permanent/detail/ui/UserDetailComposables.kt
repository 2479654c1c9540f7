/*
 * Builds the user detail screen and its pieces: a confirm dialog, a dialog section and the key tag
 * section. Each composable wraps its content in JupiterContext and forwards the callbacks it
 * receives to the content composables. UserDetailBody decides two things separately: whether the
 * key tag section is shown at all, and whether its card reacts to clicks.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import components.JupiterCard
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import java.util.Locale

@Composable
fun UserDetailScreen(
    permanentUserState: PermanentUserDetailModel,
    onCancel: () -> Unit,
    onEditClick: (PermanentUserDetailModel) -> Unit,
    onRemoveUserClick: () -> Unit,
    onErrorConsume: () -> Unit,
    onDeleteSuccess: () -> Unit,
    onAddKeyTagClick: () -> Unit,
    onDeleteKeyTagClick: () -> Unit,
    modifier: Modifier,
) {
    JupiterContext {
        // Several callbacks are passed under different names. onDeleteKeyTagClick becomes
        // onFieldSelected, onErrorConsume becomes onResetClick and onDeleteSuccess becomes
        // onDismissRequest.
        PermissionsContentLambda(
            modifier = modifier,
            userDetailModel = permanentUserState,
            onBackClick = onCancel,
            onRemoveClick = onRemoveUserClick,
            onFieldSelected = onDeleteKeyTagClick,
            onAddClick = onAddKeyTagClick,
            onResetClick = onErrorConsume,
            onDismissRequest = onDeleteSuccess,
            onEditClick = onEditClick

        )


    }
}
    @Composable
    internal fun ConfirmDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // Tapping outside the dialog and pressing the dismiss button both call onDismiss.
        AlertDialog(
            title = { ConfirmDialogTitle() },
            text = { ConfirmDialogText() },
            onDismissRequest = onDismiss,
            confirmButton = ClickableTextItem(onConfirm),
            dismissButton = PaddedClickableTextItem(onDismiss)
        )
    }

    @Composable
    internal fun UserDetailSection(
        model: PermanentUserDetailModel,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ){
        JupiterContext {
            // The model and both callbacks are passed through unchanged to
            // PermanentUserDialogContent.
            PermanentUserDialogContent(
                user = model,
                onDismiss = onCancel,
                onConfirm = onConfirm
            )
        }
    }

    @Composable
    internal fun UserDetailBody(
        user: PermanentUserDetailModel,
        onSecondaryClick: () -> Unit,
        onPrimaryClick: () -> Unit
    ) {
        JupiterContext {
            // The section is shown when interactive key tags are enabled, or when the user has a
            // key tag and system access.
            if(user.interactiveKeytagEnabled || (user.keyTag != null && user.hasSystemAccess())){
                Text(
                    text = stringResource(2131952446),
                    style = AppTheme.typography().sectionTitle,
                    modifier = Modifier.padding(top = 24.dp)
                )
                // The card can be shown but not clickable. For example, with interactive tags off,
                // a key tag present and system access, but canAdministerPeople false, the section
                // appears while clicks are disabled.
                JupiterCard(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .clickable(
                            enabled = (user.interactiveKeytagEnabled || (user.canAdministerPeople && user.canAddKeyTag && user.keyTag != null)),
                            // Interactive key tags use the first callback, all others the second
                            onClick = if(user.interactiveKeytagEnabled){
                                onSecondaryClick
                            }else onPrimaryClick,
                        )
                ) {
                   // The card content receives the user and the AppTheme object.
                   KeyTagCardContent(user,AppTheme)
                }
            }



        }
    }



/**
 * Returns one of two labels, picked by interactiveKeytagEnabled.
 */
@Composable
fun upperCaseLabel(interactiveKeytagEnabled: Boolean): String {
    // Locale.ROOT makes the uppercasing independent of the device locale. For example, a Turkish
    // locale would otherwise turn "i" into a dotted capital I.
    return AppTheme.stringResource(
        if (interactiveKeytagEnabled)
            2131952219
        else
            2131952157
    ).uppercase(Locale.ROOT)
}
