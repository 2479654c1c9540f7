/*
 * Draws the error panel for the rules list, choosing an alert from the AutomationState it is given
 * and wiring each alert's retry to onRetry. The caller supplies the outer modifier and the theme.
 * The panel adds 8dp of horizontal padding and a test tag, and each alert gets
 * JupiterDimens.alertPadding. All visible strings except the no-connection title are resolved
 * through theme.stringResource.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules3.AutomationState
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import alert.AlertBody
import alert.NoConnectionAlert
import com.selvozo.crow.R
import com.selvozo.jupiter.component.alert.AlertIcons

class ErrorStateContent(
    private val modifier: Modifier,
    private val state: AutomationState,
    private val onRetry: () -> Unit
) : @Composable (AppTheme) -> Unit {
    @Composable
    override fun invoke(theme: AppTheme) {
        val contentModifier = modifier
            .padding(horizontal = 8.dp)
            .testTag("AutomationRules.Screen.Error")

        Column(
            modifier = contentModifier
        ) {
            val bannerModifier = Modifier.padding(JupiterDimens.alertPadding)
            // Each failed state gets its own alert, all of them offering a retry
            when (state) {
                // Empty uses the shared no-connection alert with only a title resource; no
                // subtitle or retry text is passed here.
                AutomationState.Empty -> {
                    NoConnectionAlert.showNoConnection(
                        modifier = bannerModifier,
                        titleRes = R.string.alert_no_connection_heading,
                        onRetry = { onRetry() }
                    )
                }
                // Failure shows the no-network heading and message, with the retry label on its
                // button.
                AutomationState.Failure -> {
                    AlertBody(
                        modifier = bannerModifier,
                        icon = AlertIcons.ALERT.icon,
                        title = theme.stringResource(R.string.automation_no_network_header),
                        subtitle = theme.stringResource(R.string.automation_no_network_message),
                        retryText = theme.stringResource(R.string.retry),
                        onRetry = { onRetry() }
                    )
                }
                else -> {
                    // Any other state falls back to the generic error heading and text.
                    AlertBody(
                        modifier = bannerModifier,
                        icon = AlertIcons.ALERT.icon,
                        title = theme.stringResource(R.string.error_heading),
                        subtitle = theme.stringResource(R.string.error_text),
                        retryText = theme.stringResource(R.string.retry),
                        onRetry = { onRetry() }
                    )
                }
            }

        }
    }
}
