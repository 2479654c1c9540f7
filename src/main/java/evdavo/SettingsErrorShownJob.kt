/*
 * Emits null on the settings error flow, clearing the shown error.
 */
package evdavo

internal class SettingsErrorShownJob(
    private val viewModel: EvdaVoViewModel
){
    suspend fun run() {
        viewModel._settingsErrorFlow.emit(null)
    }

}
