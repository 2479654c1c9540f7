/*
 * Handles a tap on a plug by first clearing any error, then ignoring the tap if the plug's status
 * is unavailable or the user lacks settings access. Otherwise it waits for the first non-null
 * panel status. If the panel is armed, it sets a PanelArmed error; if not, it stores the plug as
 * selected and signals the screen to open its settings.
 */
package evdavo

import app.flow.nonNullValues
import kotlinx.coroutines.flow.first

internal class ItemClickJob(
    private val viewModel: EvdaVoViewModel,
    private val plug: SmartPlugItemModel
) {
    suspend fun run() {

        // Runs even when the tap is ignored below, so any earlier error message is always
        // dismissed.
        ErrorMessageShownJob(viewModel).run()

        if (plug.isStatusUnavailable() || !plug.hasSettingsAccess) return


        val repository = viewModel.panelRepository
        val settingsFlow = repository
                .dataSource
                .panelStatus
                .nonNullValues()

        // Suspends until the panel status has a non-null value.
        val currentState = settingsFlow.first()

        // The plug settings can't be opened while the panel is armed
        if (currentState.isTotalOrPartialArmed()) {
            while (true) {
                val currentState = viewModel._uiState.value
                if (
                    viewModel._uiState.compareAndSet(
                        currentState, currentState.copy(
                            error = LoadState.PanelArmed
                        )
                    )
                ) {
                    break
                }
            }
        } else {
            // The plug is stored before the event is sent, so the settings screen finds it already
            // selected.
            while (true) {
                val currentState = viewModel.selectedPlug.value
                if (
                    viewModel.selectedPlug.compareAndSet(
                        currentState, plug
                    )
                ) {
                    break
                }
            }
            // tryEmit does not suspend; if the buffer slot is full or nobody collects, the event
            // is dropped.
            viewModel.events.tryEmit(SmartplugListEvent.OpenSettings)
        }
    }
}
