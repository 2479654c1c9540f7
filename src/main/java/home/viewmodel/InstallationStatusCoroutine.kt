/*
 * Stores the given PanelIdentity in the view model's saved state under installationStatus_key.
 */
package home.viewmodel

import homescreen.HomeViewModel

class InstallationStatusCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run(installationStatus: PanelIdentity) {
        viewModel.savedStateHandle["installationStatus_key"] = installationStatus
    }
}
