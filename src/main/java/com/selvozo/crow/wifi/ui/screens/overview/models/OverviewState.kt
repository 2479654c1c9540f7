/*
 * Holds the immutable Wi-Fi overview screen state; each helper returns a modified copy, so callers
 * must keep the returned value because the receiver never changes. Defaults describe an idle,
 * disconnected screen with no dialogs.
 */
package com.selvozo.crow.wifi.ui.screens.overview.models

/**
 * isWaitingForDisarm has no helper here and changes only through a direct copy.
 */
data class OverviewState(
    val showDisarmDialog: Boolean = false,
    val showConfirmDisconnectDialog: Boolean = false,
    val currentConnection: CurrentConnectionPresentation = CurrentConnectionPresentation.NotConnected,
    val isRefreshingConnection: Boolean = false,
    val isDisconnectingConnection: Boolean = false,
    val isWaitingForDisarm: Boolean = false
) {

    fun showConfirmDisconnectDialog(isVisible: Boolean): OverviewState {
        return copy(showConfirmDisconnectDialog = isVisible)
    }

    fun showDisarmDialog(isVisible: Boolean): OverviewState {
        return copy(showDisarmDialog = isVisible)
    }

    fun updateConnection(newConnection: CurrentConnectionPresentation): OverviewState {
        return copy(currentConnection = newConnection)
    }

    fun setIsRefreshingConnection(isRefreshing: Boolean): OverviewState {
        return copy(isRefreshingConnection = isRefreshing)
    }

    fun setIsDisconnectingConnection(bool: Boolean): OverviewState {
        return copy(isDisconnectingConnection = bool)
    }
}
