package home.viewmodel

class InstallationStatusCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run(installationStatus: PanelIdentity) {
        // Readers must use this same key to get the status back.
        viewModel.savedStateHandle.save(installationStatus, "installationStatus_key")
    }
}
