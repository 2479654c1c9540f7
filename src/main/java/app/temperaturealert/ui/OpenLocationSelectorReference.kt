/*
 * Runs the view model's location selector step for the given, possibly null, sensor in a coroutine
 * on the view model's scope, returning immediately.
 */
package app.temperaturealert.ui

import androidx.lifecycle.viewModelScope
import com.selvozo.models.lanredex.TemperatureDevice
import kotlinx.coroutines.launch

class OpenLocationSelectorReference(
    private val viewModel: TemperatureAlertSettingsViewModel,
) : (TemperatureDevice?) -> Unit {
    
    override fun invoke(selectedDevice: TemperatureDevice?) {
        viewModel.viewModelScope.launch {
            viewModel.openLocationSelectorCoroutine(selectedDevice)
        }
    }
}
