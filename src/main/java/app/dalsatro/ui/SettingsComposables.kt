package app.dalsatro.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.SuccessSnackbar
import com.selvozo.crow.dialog.dalsatro.DalsaTro

/**
 * The lambdas are stored once here, so every use shares the same instance.
 */
object SettingsComposables {
    // Snackbar content for the snackbar host
    val settingsComposable: @Composable (SnackbarData) -> Unit = { snackbarData ->
        SuccessSnackbar(snackbarData)
    }

    // Video consent screen with fixed sample values
    val consentResultHandler: @Composable () -> Unit = {
        DalsaTroScreen(DalsaTro.Granted, true, "Demo Company", Modifier, NoOpAction)
    }
}
