/*
 * Shows the user detail screen inside a surface and reports request outcomes through a snackbar.
 * The callbacks and the model are handed on to an inner PermanentUserScreenContent overload under
 * that overload's own parameter names. A LaunchedEffect keyed on the model checks each new model.
 * A request error takes precedence over a success state, and each success kind maps to its own
 * message.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isDeleteKeyTagSuccessState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isDeleteSuccessState
import app.ui.compose.showSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme2.AppTheme

@Composable
internal fun PermanentUserScreenContent(
    strings: AppTheme,
    modifier: Modifier,
    model: PermanentUserDetailModel,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPermissionSelected: (PermissionLevel) -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onError: () -> Unit,
    onSuccess: () -> Unit
) {

    // The resources object is captured as settings and serves two uses: the inner content receives
    // it, and it turns the snackbar message ids into text.
    strings.resources().also { settings ->
        showSurface(modifier) {
            PermanentUserScreenContent(
                theme = strings,
                onBack = onEditClick,
                onDismiss = onDeleteClick,
                permanentUser = model,
                settings = settings,
                onFieldSelected = onPermissionSelected,
                onEdit = onCancelClick,
                onConfirmRemove = onSaveClick
            )
        }
        // Because the effect is keyed on model, it reruns only when a model that is not equal to
        // the previous one arrives, so an equal model does not show the snackbar again.
        LaunchedEffect(model) {
            if (model.requestError != null) {
                // The work runs on the passed scope, not the effect's own, so a snackbar that is
                // already showing and its follow-up callback are not cancelled when a new model
                // restarts the effect.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = settings.getString(model.requestError),
                        duration = SnackbarDuration.Short
                    )
                    // onError runs only after the snackbar is dismissed or times out, because
                    // showSnackbar suspends until then.
                    onError()
                }
            } else if (model.permanentUserState is State.EditUserState.Success) {
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = settings.getString(
                            when {
                                model.isDeleteSuccessState() -> R.string.permanent_user_remove_success_message
                                model.isDeleteKeyTagSuccessState() -> R.string.permanent_user_remove_ktag_success_message
                                else -> R.string.permanent_user_edit_success_message
                            }
                        ),
                        duration = SnackbarDuration.Short
                    )
                    // Only a plain delete success calls onSuccess. Key tag deletion and edit
                    // success only show their message.
                    if (model.isDeleteSuccessState()) {
                        onSuccess()
                    }
                }
            }

        }
    }
}
