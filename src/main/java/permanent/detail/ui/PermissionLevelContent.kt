/*
 * Lays out a confirm dialog above a card of permission fields, plus an effect that surfaces
 * request errors. Edit versus add mode comes from the model's state, and it sets both the dialog's
 * prompt text and whether confirming is allowed. Error handling is delegated to
 * PermissionErrorEffect, keyed on the current error.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import kotlinx.coroutines.CoroutineScope

@Composable
fun PermissionLevelContent(
    jupiterContext: AppTheme,
    userDetailModel: PermanentUserDetailModel,
    canEdit: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onFieldSelected: (Field) -> Unit,
    dismissHandler: DismissHandler?,
    screenScope: CoroutineScope,
    onRequestErrorShown: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val resourceProvider = jupiterContext.resourceProvider
    Column {
        ConfirmDialog(
            title = jupiterContext.getString(R.string.button_continue_label),
            onConfirm = onConfirm,
            onCancel = onCancel,
            confirmEnabled = if (userDetailModel.permanentUserState is State.EditUserState) canEdit else true,
            isLoading = false,
            titleResId = if (userDetailModel.permanentUserState is State.EditUserState) R.string.permanent_users_edit_prompt_message_format else R.string.permanent_users_add_prompt_message_format
        )

        ContentCard {
            PermissionFieldsLambda(jupiterContext, userDetailModel, onFieldSelected)()
        }
    }

    // Keying on requestError restarts the effect only when the error value changes, so a snackbar
    // is not shown again on every recomposition.
    LaunchedEffect(userDetailModel.requestError) {
        PermissionErrorEffect(
            userDetailModel = userDetailModel,
            dismissHandler = dismissHandler,
            screenScope = screenScope,
            onErrorShown = onRequestErrorShown,
            snackbarHostState = snackbarHostState,
            errorMessageMapper = resourceProvider
        )
    }
}
