/*
 * Collects the view model's UI events inside the fragment for as long as the calling coroutine
 * runs. It handles call-support and alert-settings navigation, then resets the events so the same
 * signal is not acted on twice.
 */
package app.temperature.details

import com.selvozo.crow.home.products.temperatures.details.TemperatureDetailsFragment
import com.selvozo.trackingutils.TrackingAction
import app.ui3.FragmentUtils.navigateDelayed
import app.util.callPhoneNumber

internal suspend fun TemperatureDetailsFragment.collectUiEvents() {
    // A StateFlow re-emits its current value to each new collector, so a flag that was not reset
    // would fire again on re-collection.
    viewModel.uiEvents.collect {
        if (it.shouldOpenCallSupport) {

            trackingUtil.onTrackingUpdate(TrackingAction.SensorRowCallSupportClicked)
            callPhoneNumber(requireActivity(), navArgs.customerServiceNumber)

            viewModel.mutableUiEvents.value = TemperatureAlertUiEvents()
        }
        if (it.shouldOpenAlertSettings) {
            // The room comes from the fragment's navigation arguments. A null high/low flag falls
            // back to false.
            navigateDelayed(
                NavigateToTemperatureAlertSettingsDialogFragment(
                    roomTemperatures = navArgs.selectedRoom,
                    isHighTemperature = it.isHighTemperatureAlert ?: false,
                    temperatureAlert = it.selectedAlert
                )
            )

            viewModel.mutableUiEvents.value = TemperatureAlertUiEvents()
        }
    }
}
