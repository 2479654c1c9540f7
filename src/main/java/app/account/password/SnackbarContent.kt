package app.account.password

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.account.AccountPasswordChangeState
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SuccessSnackbar

/** The password screen's snackbar: the error look while the request failed, else the success look. */
@Composable
internal fun SnackbarContent(message: SnackbarData, state: AccountPasswordChangeState) {
    if (state is AccountPasswordChangeState.Error) ErrorSnackbar(message) else SuccessSnackbar(message)
}
