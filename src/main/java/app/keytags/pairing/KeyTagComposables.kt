/*
 * Two stateless full-screen views for key tag pairing: a failure dialog, and a locating screen
 * with a wizard header over a bottom-aligned spinner and description. Every user action goes
 * straight to a lambda supplied by the caller.
 */
package app.keytags.pairing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.ConfirmDialog
import app.ui.compose.WizardStep
import com.selvozo.crow.R as BoltR

@Composable
fun PairingFailedContent(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize().fillMaxWidth(),
    ) {
        // Both confirm and dismiss go to onCloseClick, so either way out of the dialog runs the
        // same close handler.
        ConfirmDialog(
            title = "Pairing failed",
            text = "Action failed for unknown reason. Please try again or call Customer Support",
            confirm = AppTheme.stringResource(BoltR.string.ok),
            onConfirm = onCloseClick,
            onDismiss = onCloseClick,
        )
    }
}

@Composable
fun KeyTagDetails(
    cancelPairing: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box fills the screen with a fresh Modifier. The caller's modifier is applied to the
    // inner Column instead.
    Box(
        modifier = Modifier.fillMaxSize().fillMaxWidth(),
    ) {
        val title = AppTheme.stringResource(BoltR.string.keytag_locator_title)
        // Header with both buttons hidden. Next is disabled, so EmptyAction only fills the required
        // parameter.
        WizardStep(
            title = title,
            onCancel = cancelPairing,
            onNext = EmptyAction,
            showBack = false,
            showNext = false,
            nextEnabled = false,
        )
        // The Column is drawn over the header inside the Box. Arrangement.Bottom pushes the
        // spinner and text to the bottom edge, centred horizontally.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is passed, so the spinner is indeterminate.
            CircularProgressIndicator(modifier = Modifier.size(48.dp))
            Text(
                text = AppTheme.stringResource(BoltR.string.keytag_locator_description),
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyNormal,
            )
        }
    }
}
