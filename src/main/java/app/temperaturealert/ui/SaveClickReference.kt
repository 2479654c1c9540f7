/*
 * Handles save clicks by launching the view model's save step in its scope.
 */
package app.temperaturealert.ui

import androidx.lifecycle.viewModelScope
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.launch

class SaveClickReference(
    private val viewModel: TemperatureAlertSettingsViewModel,
) : (TemperatureAlert, Boolean) -> Unit {
    
    override fun invoke(
        selectedAlert: TemperatureAlert,
        isTriggeredFromDeleteButton: Boolean,
    ) {
        // A save triggered by delete first records in shared preferences that the temperature
        // alert warning was shown; apply writes asynchronously, before the save coroutine starts.
        if (isTriggeredFromDeleteButton) {
            viewModel.repository.liveAppPreferences.sharedPreferences()
                .edit()
                .putBoolean("TEMPERATURE_ALERT_WARNING_SHOWN", true)
                .apply()
        }
        
        viewModel.viewModelScope.launch {
            viewModel.onSaveClickCoroutine(selectedAlert)
        }
    }
}
