/*
 * Suspends while collecting the fragment's view model state, handing every value to a
 * TemperatureAlertEventCollector bound to the same fragment.
 */
package app.temperaturealert.ui

import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertSettingsDialogFragment

class TemperatureAlertObserver(
    private val fragment: TemperatureAlertSettingsDialogFragment,
) {
    
    suspend fun observe() {
        fragment.viewModel.state.collect(
            TemperatureAlertEventCollector(fragment)
        )
    }
}
