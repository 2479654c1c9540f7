/*
 * Sets the loading flag, fetches the push config, then stores the config and clears the flag.
 */
package app.automation.tips

import app.automation.invoke
import kotlinx.coroutines.flow.update

internal class LoadSystemPushConfigCoroutine(private val viewModel: AutomationTipsViewModel) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow.update { state ->
            state.copy(isLoading = true)
        }
        // If the use case throws, isLoading stays true.
        val result = viewModel.pushConfigUseCase()
        viewModel.uiStateFlow.update { state ->
            state.copy(isLoading = false, pushNotificationsConfig = result)
        }
    }
}
