package app.settings.ui

internal suspend fun SettingsViewModel.loadContactPersons() {
  contactPersonsLoading.l(true)

  val result = loginRepository.getTcContactPersons(login.panelId, login.pinCode)
  // Loading is cleared before the result is set, the reverse of updatePanelUsers.
  contactPersonsLoading.l(false)

  contactPersonsResult.l(result)
}
