/*
 * Fetches the panel's contact persons, clearing the loading flag before publishing the result.
 */
package app.settings.ui

internal suspend fun SettingsViewModel.loadContactPersons() {
  contactPersonsLoading.value = true

  val result = loginRepository.getTcContactPersons(login.panelId, login.pinCode)
  contactPersonsLoading.value = false

  contactPersonsResult.value = result
}
