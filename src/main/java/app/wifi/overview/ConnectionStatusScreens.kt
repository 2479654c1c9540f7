/*
 * Turns the two connection flags and the presentation model into the current-network block.
 * overviewContent derives two booleans and passes them to overviewActions, which renames
 * everything for WiFiInfoContent inside the optional theme. confirmationDialog separately wraps
 * ConfirmDialog with a title, message and confirm label.
 */
package app.wifi.overview

import app.theme2.JupiterThemeOptional
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ConfirmDialog
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation

@Composable
internal fun overviewContent(
    bssid: Boolean,
    enabled: Boolean,
    state: CurrentConnectionPresentation,
    onRefreshWifi: () -> Unit,
    onDisconnectWifi: () -> Unit,
) {
    // This is true when either flag is set: bssid=false and enabled=true gives true, which also
    // hides the secondary text below.
    val hasActiveNet = bssid || enabled
    // Disconnecting is only offered while neither flag is set
    val showDisconnect = state.showDisconnectOption && !hasActiveNet

    // The callbacks are wired across names here: onRefreshWifi becomes onForget, and
    // onDisconnectWifi becomes onNotConnecting.
    overviewActions(
        bssid = bssid,
        enabled = enabled,
        state = state,
        hasActiveNet = hasActiveNet,
        onForget = onRefreshWifi,
        showBadRefreshButton = showDisconnect,
        onNotConnecting = onDisconnectWifi
    )
}

@Composable
internal fun overviewActions(
    bssid: Boolean,
    enabled: Boolean,
    state: CurrentConnectionPresentation,
    hasActiveNet: Boolean,
    onForget: () -> Unit,
    showBadRefreshButton: Boolean,
    onNotConnecting: () -> Unit
) {
    JupiterThemeOptional(resourceProvider = null) {
        // The mapping is positional by meaning, not by name: bssid drives isLoading, enabled
        // drives isRefreshing, onNotConnecting fires on refresh clicks, and onForget fires on tap.
        WiFiInfoContent(
            isLoading = bssid,
            isRefreshing = enabled,
            presentation = state,
            hideSecondaryText = hasActiveNet,
            isBusy = showBadRefreshButton,
            onRefreshClick = onNotConnecting,
            onTap = onForget
        )
    }
}

@Composable
fun confirmationDialog(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    message: String?,
    confirmText: String?,
    isDestructive: Boolean = false,
    isEnabled: Boolean = false,
    isBusy: Boolean = true,
    onConfirm: () -> Unit
) {
    JupiterThemeOptional(resourceProvider = null) {
        // Only modifier, title, message, confirmText and onConfirm reach the dialog.
        ConfirmDialog(
            modifier = modifier,
            title = title,
            text = message,
            confirm = confirmText.orEmpty(),
            onConfirm = onConfirm
        )
    }
}
