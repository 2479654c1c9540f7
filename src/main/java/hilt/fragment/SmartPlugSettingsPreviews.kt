/*
 * Holds two composable lambdas for previews. One wraps a SnackbarData in ErrorSnackbar. The other
 * draws SmartPlugSettingsScreen with a fixed sample plug.
 */
package hilt.fragment

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import evdavo.SmartPlugItemModel

private object SmartPlugSettingsPreviews {

    val switchPreview: @Composable (SnackbarData) -> Unit = { snackbarData ->
        ErrorSnackbar(snackbarData)
    }

    /**
     * The sample plug is OFF, has no settings access and has no timestamp or time zone. There is
     * no alert state, and both callbacks do nothing.
     */
    val settingsScreenPreview: @Composable () -> Unit = {
        SmartPlugSettingsScreen(
            plug = SmartPlugItemModel(
                itemId = "1",
                serial = "2",
                smartplugStatus = SmartplugStatus.OFF,
                label = "Manjana Banana",
                smartplugType = Smartplug.SmartplugType.INDOOR,
                isLoading = false,
                timestamp = null,
                timeZone = null,
                hasSettingsAccess = false,
                statusChanged = true
            ),
            onDismiss = {},
            alertState = null,
            onCommit = {}
        )
    }
}
