/*
 * Shows a full-width error banner inside JupiterContext, passing the caller's modifier, three
 * resource strings and retryAction positionally to AlertBanner.
 */
package app.history.ui

import alert.AlertBanner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.jupiter.component.alert.AlertIcons

@Composable
fun ErrorAlert(
    modifier: Modifier = Modifier,
    retryAction: () -> Unit,
) {
    JupiterContext {
        // The last string uses the same resource id that ButtonLabelContent shows for kind 0.
        AlertBanner(
            modifier.fillMaxWidth(),
            AlertIcons.ERROR,
            stringResource(2131952348),
            stringResource(2131952347),
            stringResource(2131953173),
            retryAction,
        )
    }
}
