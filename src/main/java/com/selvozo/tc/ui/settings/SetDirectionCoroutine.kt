/*
 * Sends a direction change for the logged-in panel through the settings repository. The outcome is
 * posted as an SmsCodeResult on the view model's navigation events, and directionsLoading stays
 * true while the call runs.
 */
package com.selvozo.tc.ui.settings

import app.settings.ui.SettingsViewModel
import result.ApiResult

internal suspend fun setDirectionCoroutine(
    viewModel: SettingsViewModel,
    direction: String,
) {
    viewModel.directionsLoading.value = true

    val panelId = viewModel.login.panelId
    val panelCode = viewModel.login.pinCode

    val events = viewModel.navigationEvents
    val settingsApi = viewModel.settingsRepository

    val onEachResult = settingsApi.changeDirections(panelId, panelCode, direction)

    val smsCodeResult = when (onEachResult) {
        is ApiResult.Success -> SmsCodeResult.Success
        is ApiResult.Failure -> SmsCodeResult.Error(onEachResult.error)
    }
    events.value = smsCodeResult

    viewModel.directionsLoading.value = false
}
