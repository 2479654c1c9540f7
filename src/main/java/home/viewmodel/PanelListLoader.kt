/*
 * Loads the panel list and updates the view model: success stores the list and clears the
 * no-system flag.
 */
package home.viewmodel

import homescreen.HomeViewModel
import app.repository.PanelState
import result.ApiResult

class PanelListLoader(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.panelRepository.dataSource.getPanelList()
        when (result) {
            is ApiResult.Success -> {
                viewModel.panelList.value = result.value
                viewModel.noSystem.value = false
            }
            is ApiResult.Failure -> {
                // Only a missing panel id sets no-system; other failures leave the list and flag
                // as they were.
                when (result.value) {
                    is PanelState.NoPanelId -> viewModel.noSystem.value = true
                    else -> {
                    }
                }
            }
        }
    }
}
