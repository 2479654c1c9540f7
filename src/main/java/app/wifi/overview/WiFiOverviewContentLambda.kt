/*
 * Passes every argument of WiFiOverviewContent unchanged to OverviewScreen and only renames
 * overviewState to OverviewScreen's state parameter. It holds no state and adds no logic, so the
 * caller's values and callbacks reach the screen exactly as given.
 */
package app.wifi.overview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation
import com.selvozo.crow.wifi.ui.screens.overview.models.OverviewState
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewError

@Composable
private fun WiFiOverviewContent(
    error: WiFiOverviewError?,
    message: String?,
    snackbarHostState: SnackbarHostState,
    isEnabled: Boolean,
    isVisible: Boolean,
    currentConnection: CurrentConnectionPresentation?,
    onRetry: () -> Unit,
    onConnectClick: () -> Unit,
    onDisconnectClick: () -> Unit,
    overviewState: OverviewState,
    onScanClick: () -> Unit,
    onToggleClick: () -> Unit,
    onOpenSettingsClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier,
) {
    // Named arguments bind each value to its parameter, so the many () -> Unit callbacks cannot be
    // swapped by position.
    OverviewScreen(
        error = error,
        message = message,
        snackbarHostState = snackbarHostState,
        isEnabled = isEnabled,
        isVisible = isVisible,
        currentConnection = currentConnection,
        onRetry = onRetry,
        onConnectClick = onConnectClick,
        onDisconnectClick = onDisconnectClick,
        state = overviewState,
        onScanClick = onScanClick,
        onToggleClick = onToggleClick,
        onOpenSettingsClick = onOpenSettingsClick,
        onDismissClick = onDismissClick,
        modifier = modifier
    )
}
