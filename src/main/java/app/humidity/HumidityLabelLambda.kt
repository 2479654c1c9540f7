package app.humidity

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import permanent.detail.ui.localizedString

/**
 * Composable so the string resolves inside composition.
 */
val HumidityLabelLambda: @Composable () -> String = {
    AppTheme.localizedString(
        R.string.label_humidity,
    )
}
