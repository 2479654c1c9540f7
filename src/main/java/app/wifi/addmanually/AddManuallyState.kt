package app.wifi.addmanually

/**
 * The manual Wi-Fi form: what was typed, whether the password is masked, whether a connect
 * attempt is running, and whether the panel must be disarmed first.
 */
data class AddManuallyState(
    val ssid: String = "",
    val password: String = "",
    val maskPassword: Boolean = true,
    val isLoading: Boolean = false,
    val showDisarmDialog: Boolean = false,
)
