/*
 * Fills the temperatures header row with a 32 dp badge box only while the state is loading; for
 * any other state it emits nothing.
 */
package app.lanredex.temperature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.products.temperatures.TemperatureState
import app.ui.compose.JupiterBadgeBox

@Composable
internal fun RowScope.TemperaturesHeaderContent(state: TemperatureState) {
    if (state is TemperatureState.LoadingState) {
        JupiterBadgeBox(
            modifier =
                Modifier.size(32.dp)
        )
    }
}
