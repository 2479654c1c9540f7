/*
 * Serves as a one-argument composable lambda whose kind picks the work: kind 0 styles a snackbar
 * from the captured UI events, and other kinds call the captured composable.
 */
package app.temperature.details

import app.ui.compose.InformativeSnackbar
import app.ui.compose.SuccessSnackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

class TemperatureDetailsContent2(
    private val kind: Int,
    private val captured: Any
) {
    // kind 0: snackbar content, any other kind: list item content
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                val snackbarData = receiver as SnackbarData
                val state = captured as TemperatureAlertUiEvents
                // The informative style wins whenever shouldShowInfoToast is set, even if a
                // creation or deletion flag is also true; every other case gets SuccessSnackbar.
                if (state.shouldShowInfoToast) {
                    InformativeSnackbar(snackbarData)
                } else {
                    SuccessSnackbar(snackbarData)
                }
            }
            else -> {
                val snackbarContent = captured as @Composable () -> Unit
                snackbarContent()
            }
        }
    }
}
