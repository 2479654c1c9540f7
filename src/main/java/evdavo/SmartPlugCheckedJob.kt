/*
 * Switches a plug on or off through the repository and records the outcome in the UI state. The
 * list item's status is not touched before the call. On success the matching item gets the new
 * status, the current time as its timestamp and statusChanged true, and its loading flag and the
 * error are cleared. On failure, only the item's loading flag is cleared and a generic error with
 * the mapped message id is set, so the previous status stays visible.
 */
package evdavo

import result.ApiResult
import com.selvozo.models.SmartplugStatus
import app.ui3.apiErrorMessageId
import java.time.OffsetDateTime

internal class SmartPlugCheckedJob(
    private val checked: Boolean,
    private val viewModel: EvdaVoViewModel,
    private val plug: SmartPlugItemModel,
) {
    suspend fun run() {
        val newStatus =
            if (checked) SmartplugStatus.ON else SmartplugStatus.OFF

        val plugId = plug.itemId

        // The checked value picks both the request (turnOn or turnOff) and the status written on
        // success.
        val response = if (checked) viewModel.panelRepository.turnOn(plugId)
        else viewModel.panelRepository.turnOff(plugId)

        when(response) {
            is ApiResult.Success -> {
                while (true) {
                    val currentState = viewModel._uiState.value
                    if (
                        viewModel._uiState.compareAndSet(
                            currentState, currentState.copy(
                                items =
                                currentState.items.map {
                                    // The timestamp is written as OffsetDateTime's ISO-8601 text,
                                    // which includes the zone offset; items with other ids are
                                    // left as they are.
                                    if (it.itemId == plug.itemId) it.copy(
                                        smartplugStatus = newStatus,
                                        isLoading = false,
                                        timestamp = OffsetDateTime.now().toString(),
                                        statusChanged = true
                                    ) else it
                                }, error = null
                            )
                        )
                    ) {
                        break
                    }
                }
            }

            is ApiResult.Failure -> {
                // Sets isLoading to false for the item and leaves its status unchanged; this error
                // replaces any error already in the state.
                while (true) {
                    val currentState = viewModel._uiState.value
                    if (
                        viewModel._uiState.compareAndSet(
                            currentState, currentState.copy(
                                items = currentState.items.withPlugChecked(plug.itemId, false),
                                error = LoadState.GenericFailure(
                                    apiErrorMessageId(response.error)
                                )
                            )
                        )
                    ) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets isLoading only on the item with a matching itemId, in the same way as the view model's
     * private helper of the same name.
     */
    private fun List<SmartPlugItemModel>.withPlugChecked(
        itemId: String,
        isChecked: Boolean
    ): List<SmartPlugItemModel> {
        return map {
            if (it.itemId == itemId) it.copy(isLoading = isChecked) else it
        }
    }

}
