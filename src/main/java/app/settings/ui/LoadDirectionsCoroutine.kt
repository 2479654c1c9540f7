/*
 * Fetches the panel's directions, clearing the loading flag before publishing the result.
 */
package app.settings.ui

internal suspend fun SettingsViewModel.loadDirections() {
  directionsLoading.value = true

  val result = settingsRepository.getDirections(login.panelId, login.pinCode)
  directionsLoading.value = false

  directionsResult.value = result
}
