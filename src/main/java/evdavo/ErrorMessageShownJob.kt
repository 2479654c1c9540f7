/*
 * Clears the UI state's error, retrying the compare-and-set until it applies to an unchanged value
 * so a concurrent write is not overwritten.
 */
package evdavo

internal class ErrorMessageShownJob(
    private val viewModel: EvdaVoViewModel
) {
    suspend fun run() {
        val viewModelUiState = viewModel._uiState
        while (true) {
            val currentState = viewModelUiState.value
            if (
                viewModelUiState.compareAndSet(
                    currentState, currentState.copy(
                        error = null
                    )
                )
            ) {
                break
            }
        }
    }
}
