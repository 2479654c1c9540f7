package app.settings.ui

import com.selvozo.data.dto.settings.GenericTcRequestDto

internal suspend fun SettingsViewModel.loadLockLanguages() {
  lockLanguagesLoading.value = true

  // The request is built from the repository's own login
  val result = with(settingsRepository) {
    settingsApi.getLockLanguage(GenericTcRequestDto(this.login.panelId, this.login.pinCode))
  }
  // Loading is cleared before the result is set, matching the contacts and directions loaders.
  lockLanguagesLoading.value = false

  lockLanguagesResult.value = result
}
