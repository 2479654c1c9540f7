/*
 * Asks the panel repository to set panel status, passing true.
 */
package home.viewmodel

import homescreen.HomeViewModel

class PanelFetchAction(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        viewModel.panelRepository.setPanelStatus(true)
    }

}
