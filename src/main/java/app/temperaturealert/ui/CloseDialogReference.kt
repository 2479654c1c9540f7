/*
 * Sets the view model state to an event that asks the dialog to close.
 */
package app.temperaturealert.ui

class CloseDialogReference(
    private val viewModel: TemperatureAlertSettingsViewModel,
) : () -> Unit {
    
    override fun invoke() {
        viewModel.mutableState.value = TemperatureAlertSettingsUiEvents(shouldCloseDialog = true)
    }
}
