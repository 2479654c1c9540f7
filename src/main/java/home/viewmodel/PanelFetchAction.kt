package home.viewmodel

class PanelFetchAction(private val viewModel: HomeViewModel) {

    /**
     * Passes true to the repository's panel status setter, nothing else.
     */
    suspend operator fun invoke() {
        viewModel.panelRepository.setPanelStatus(true)
    }

}
