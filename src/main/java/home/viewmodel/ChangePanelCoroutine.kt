/*
 * Asks the view model's panel repository data source to load the given panel, passing true.
 */
package home.viewmodel

import homescreen.HomeViewModel

class ChangePanelCoroutine(
    private val viewModel: HomeViewModel,
    private val panel: String,
) {
    suspend fun changePanel() {
        viewModel.panelRepository.dataSource.loadPanel(panel, true)
    }
}
