package home.viewmodel

class ChangePanelCoroutine(
    private val viewModel: HomeViewModel,
    private val panel: String,
) {
    /**
     * No error handling here; anything thrown by the API reaches the caller.
     */
    suspend fun changePanel() {
        viewModel.panelRepository.panelApi.changePanel(panel)
    }
}
