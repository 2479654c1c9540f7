package com.selvozo.crow.wifi.ui.screens.overview.models

/**
 * Immutable. Each setter returns a new copy, and the receiver is unchanged, so callers must keep
 * the result.
 */
data class OverviewState(
    val showDisarmDialog: Boolean = false,
    val showConfirmDisconnectDialog: Boolean = false,
    val currentConnection: CurrentConnectionPresentation = CurrentConnectionPresentation.NotConnected,
    val isRefreshingConnection: Boolean = false,
    val isDisconnectingConnection: Boolean = false,
    val isWaitingForDisarm: Boolean = false
) {

    fun showConfirmDisconnectDialog(bool: Boolean): OverviewState {
        return copy(showConfirmDisconnectDialog = bool)
    }

    fun showDisarmDialog(bool: Boolean): OverviewState {
        return copy(showDisarmDialog = bool)
    }

    fun updateConnection(newConnection: CurrentConnectionPresentation): OverviewState {
        return copy(currentConnection = newConnection)
    }

    fun setIsRefreshingConnection(bool: Boolean): OverviewState {
        return copy(isRefreshingConnection = bool)
    }

    fun setIsDisconnectingConnection(bool: Boolean): OverviewState {
        return copy(isDisconnectingConnection = bool)
    }
}
