/*
 * Shows an error banner inside ContentSlot with a fixed message and two actions: a retry button
 * that calls onRetry and an outlined sign-out button that calls onSignOut.
 */
package alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.alert.AlertIcons
import app.theme2.ContentSlot

@Composable
fun showWithActions(
    onRetry: () -> Unit,
    onSignOut: () -> Unit,
    modifier: Modifier
) {
    ContentSlot {
        val body = stringResource(com.selvozo.crow.R.string.error_warning_msg)
        val retry = stringResource(com.selvozo.crow.R.string.error_retry)
        val signOut = stringResource(com.selvozo.crow.R.string.error_sign_out)
        // The title is null here, and the sign-out label and callback go to the outlined-action
        // slots, outlinedText and onDismiss.
        AlertBanner(
            icon = AlertIcons.ERROR,
            title = null,
            subtitle = body,
            retryText = retry,
            onRetry = onRetry,
            outlinedText = signOut,
            onDismiss = onSignOut,
            modifier = modifier
        )
    }
}
