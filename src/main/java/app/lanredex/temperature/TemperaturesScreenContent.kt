/*
 * Renders the temperatures screen content as just the screen header built from the given state.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import com.selvozo.crow.home.products.temperatures.ScreenHeader
import com.selvozo.crow.home.products.temperatures.TemperatureState

@Composable
internal fun TemperaturesScreenContent(state: TemperatureState) {
    ScreenHeader(state)
}
