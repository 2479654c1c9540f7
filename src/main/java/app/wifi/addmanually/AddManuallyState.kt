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
) {
    companion object {
        /** The lengths a network name (SSID) may have: 1 to 32 characters. */
        val PasswordLengthRange = 1..32
    }
}
