/*
 * Handles a request error on the detail model. When requestError is null it returns at once.
 * Otherwise it dismisses the optional handler, then launches a coroutine that first calls
 * onErrorShown and then suspends on a short snackbar showing the message mapped from the error.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PermissionErrorEffect(
    userDetailModel: PermanentUserDetailModel,
    dismissHandler: DismissHandler?,
    screenScope: CoroutineScope,
    onErrorShown: () -> Unit,
    snackbarHostState: SnackbarHostState,
    errorMessageMapper: ResourceProvider
) {
    if (userDetailModel.requestError != null) {
        dismissHandler?.dismiss()
        // The snackbar is shown in the screen's scope, not in the effect's own scope
        screenScope.launch {
            onErrorShown()
            snackbarHostState.showSnackbar(
                message = errorMessageMapper.getString(userDetailModel.requestError),
                duration = SnackbarDuration.Short,
            )
        }
    }
}
