/*
 * Renames a smart plug optimistically: the new label goes into the list state and into the
 * selected plug before the repository call. On failure, both are put back and an error is sent on
 * the settings error flow. The selected plug carries a loading flag for the length of the call,
 * set in the first compare-and-set loop and cleared in the last. Each loop reads the current value
 * and retries until no other writer changed it between the read and the write.
 */
package evdavo

import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.launch

internal class ChangeSmartPlugNameJob(
    private val viewModel: EvdaVoViewModel,
    private val plug: SmartPlugItemModel,
    private val newName: String
) {

    suspend fun run() {
        val selectedPlug = viewModel.selectedPlug

        viewModel.replacePlug(plug.copy(
            label = newName
        ))

        // setPlugChecked sets the list item's isLoading flag rather than a checked state; only the
        // failure branch sets it back to false.
        viewModel.setPlugChecked(plug, true)

        // If no plug is selected, copy yields null and compareAndSet(null, null) succeeds, so the
        // loop exits and the value stays null.
        while (true) {
            val currentState = selectedPlug.value
            if (
                selectedPlug.compareAndSet(
                    currentState, currentState?.copy(
                        label = newName, isLoading = true
                    )
                )
            ) {
                break
            }
        }

        val result = viewModel.panelRepository.setSmartplugLabel(plug.serial, newName)
        when (result) {
            is ApiResult.Success -> {
                // Launched as its own coroutine so that clearing the loading flag below does not
                // wait for updateStatuses.
                viewModel.viewModelScope.launch {
                    viewModel.updateStatuses()
                }
            }

            is ApiResult.Failure -> {
                viewModel.replacePlug(plug)
                viewModel.setPlugChecked(plug, false)
                viewModel._settingsErrorFlow.emit(
                    LoadState.GenericFailure(
                        apiErrorMessageId(result.error)
                    )
                )
            }
        }

        // The label falls back to the plug's original label only when the call failed.
        while (true) {
            val currentState = selectedPlug.value

            if (
                selectedPlug.compareAndSet(
                    currentState, currentState?.copy(
                        label = if (result is ApiResult.Failure) plug.label else newName,
                        isLoading = false
                    )
                )
            ) {
                break
            }
        }
    }
}
