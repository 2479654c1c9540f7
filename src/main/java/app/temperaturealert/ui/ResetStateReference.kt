/*
 * Replaces the view model state with a freshly defaulted UI event.
 */
package app.temperaturealert.ui

class ResetStateReference(
    private val viewModel: TemperatureAlertSettingsViewModel,
) : () -> Unit {
    
    override fun invoke() {
        viewModel.mutableState.value = TemperatureAlertSettingsUiEvents()
    }
}
