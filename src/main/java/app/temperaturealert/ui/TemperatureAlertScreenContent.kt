/*
 * Two-argument function object that composes TemperatureAlertScreen again with the view model,
 * screen data and modifier it holds.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TemperatureAlertScreenContent(
    private val viewModel: TemperatureAlertSettingsViewModel,
    private val screenData: TemperatureAlertScreenData,
    private val modifier: Modifier,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    
    override fun invoke(composer: Composer, int: Int) {
        // Restarts the screen with the flags captured when it was first composed
        TemperatureAlertScreen(
            viewModel,
            screenData,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
    
}
