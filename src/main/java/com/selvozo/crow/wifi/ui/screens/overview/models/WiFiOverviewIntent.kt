package com.selvozo.crow.wifi.ui.screens.overview.models

/**
 * What the user does on the Wi-Fi overview: add a network by hand, refresh the current one, or
 * go through the disconnect and its two dialogs (the warning, and the one asking to disarm first).
 */
sealed class WiFiOverviewIntent {
    data object ClickAddNetworkManually : WiFiOverviewIntent()
    data object ClickRefreshCurrentWiFi : WiFiOverviewIntent()

    sealed class DisconnectFromWiFi : WiFiOverviewIntent() {
        data object ClickDisconnect : DisconnectFromWiFi()

        sealed class WarningDialog : DisconnectFromWiFi() {
            data object Dismiss : WarningDialog()
            data object Confirm : WarningDialog()
        }

        sealed class MustDisarmDialog : DisconnectFromWiFi() {
            data object Dismiss : MustDisarmDialog()
            data object Confirm : MustDisarmDialog()
        }
    }
}
