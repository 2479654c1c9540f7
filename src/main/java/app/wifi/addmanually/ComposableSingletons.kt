/*
 * Holds fixed composable lambdas with sample data for previewing the manual Wi-Fi screen. Each
 * page-scoped lambda renders AddWiFiContent or AddWiFiForm with fixed values and empty callbacks.
 * Each matching preview passes that lambda to JupiterPage as its content, so both share one
 * instance. The form variants differ only in their sample text and loading flag.
 */
package app.wifi.addmanually

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage

internal object ComposableSingletons {

    /**
     * Every snackbar shown through this host is drawn as an ErrorSnackbar.
     */
    val snackbarHost: @Composable ((SnackbarData) -> Unit) = { ErrorSnackbar(it) }

    /**
     * Shows the full screen loading with no connection. The host state, navigate-up callback and
     * Wi-Fi info callback are all null.
     */
    val formContent: @Composable JupiterPageScope.() -> Unit = {
        AddWiFiContent(
            isGettingWifiInfo = false,
            snackbarHostState = null,
            onNavigateUp = null,
            textFieldFocusRequester = a3_2(),
            isLoading = true,
            ssid = "",
            onSsidChanged = {},
            password = "",
            onPasswordChanged = {},
            connectionUnavailable = true,
            onConnectClicked = {},
            isConnecting = false,
            onRefreshFromSidClicked = {},
            onDoneFromIpClicked = {},
            onManualClicked = {},
            onGetWifiInfoClicked = null
        )
    }

    val formContentPreview: @Composable () -> Unit = {
        JupiterPage(content = formContent)
    }

    /**
     * Same sample text as ssidField but with isLoading true, which is the only difference between
     * the two.
     */
    val passwordField: @Composable JupiterPageScope.() -> Unit = {
        AddWiFiForm(
            ssid = "some ssid",
            onSsidChanged = {},
            password = "some password",
            onPasswordChanged = {},
            isLoading = true,
            errorText = null,
            onConnectClicked = {}
        )
    }

    val passwordFieldPreview: @Composable () -> Unit = {
        JupiterPage(content = passwordField)
    }

    val ssidField: @Composable JupiterPageScope.() -> Unit = {
        AddWiFiForm(
            ssid = "some ssid",
            onSsidChanged = {},
            password = "some password",
            onPasswordChanged = {},
            isLoading = false,
            errorText = null,
            onConnectClicked = {}
        )
    }

    val ssidFieldPreview: @Composable () -> Unit = {
        JupiterPage(content = ssidField)
    }

    /**
     * Empty SSID and password while loading.
     */
    val emptySsidField: @Composable JupiterPageScope.() -> Unit = {
        AddWiFiForm(
            ssid = "",
            onSsidChanged = {},
            password = "",
            onPasswordChanged = {},
            isLoading = true,
            errorText = null,
            onConnectClicked = {}
        )
    }

    val emptySsidFieldPreview: @Composable () -> Unit = {
        JupiterPage(content = emptySsidField)
    }
}
