/*
 * Reacts to each UI event from the settings view model on the dialog fragment. Close, create and
 * delete events dismiss the dialog. Create and delete first post a TEMPERATURE_ALERT_SUCCESS
 * result whose flag tells which one happened. The checks are independent, so one event can trigger
 * several.
 */
package app.temperaturealert.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertSettingsDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import app.ui3.postNavigate

class TemperatureAlertEventCollector(
    private val fragment: TemperatureAlertSettingsDialogFragment,
) : FlowCollector<TemperatureAlertSettingsUiEvents> {
    
    override suspend fun emit(value: TemperatureAlertSettingsUiEvents) {
        if (value.shouldCloseDialog) {
            fragment.dismiss()
        }
        
        if (value.newAlert != null) {
            fragment.setFragmentResult(
                requestKey = "TEMPERATURE_ALERT_SUCCESS",
                result = bundleOf("IS_TEMPERATURE_ALERT_CREATED" to true),
            )
            
            fragment.dismiss()
        }
        
        if (value.deleteSuccessful) {
            fragment.setFragmentResult(
                requestKey = "TEMPERATURE_ALERT_SUCCESS",
                result = bundleOf("IS_TEMPERATURE_ALERT_CREATED" to false),
            )
            
            fragment.dismiss()
        }
        
        if (value.shouldOpenLocationSelector) {
            // The state is reset before navigating so a later read of the state does not see the
            // same open request again.
            fragment.viewModel.mutableState.value = TemperatureAlertSettingsUiEvents()
            
            // The location dialog gets the room temperatures and alert from this dialog's own
            // arguments, plus the sensor carried by the event.
            fragment.findNavController().postNavigate(
                NavigateToTemperatureAlertLocationDialogFragment(
                    roomTemperatures = fragment.navArgs.roomTemperatures,
                    temperatureAlert = fragment.navArgs.temperatureAlert,
                    selectedSensor = value.selectedSensor,
                )
            )
        }
    }
}
