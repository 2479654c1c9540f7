/*
 * Provides a composable lambda that resolves the humidity label string.
 */
package app.humidity

import androidx.compose.runtime.Composable
import app.theme2.AppTheme

val HumidityLabelLambda: @Composable () -> String = {
    AppTheme.stringResource(
        R.string.label_humidity,
    )
}
