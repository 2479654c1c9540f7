package com.selvozo.crow.home.products.humidity

import appsettings.LiveAppSettings
import com.selvozo.models.HumidityOrderingDto

class ClearOrderingAction(private val fragment: HumiditySettingsFragment) : () -> Unit {

    override fun invoke() {
        val settingsViewModel = fragment.settingsViewModel.value
        // Order type 0 maps to AVERAGE when the order type is applied.
        val resetOrderType: (LiveAppSettings) -> LiveAppSettings = { it.copy(humidityOrderType = 0) }
        val repository = settingsViewModel.appSettingsRepository
        val updatedSettings = resetOrderType(repository.get(settingsViewModel.panelId))
        // Saved first, then pushed to the live value, so observers see what was persisted.
        repository.save(updatedSettings)
        settingsViewModel.liveAppSettings.value = updatedSettings

        val viewModel = fragment.viewModel.value
        // Putting null removes the stored ordering from the preferences.
        viewModel.humidityApi.preferences.get().edit().putString("HUMIDITY_ORDER_DATA", null).apply()

        val refreshedSettingsViewModel = fragment.settingsViewModel.value
        val userDto: HumidityOrderingDto? = refreshedSettingsViewModel.featureFlags.humidityOrdering
        // The shown ordering falls back to the feature-flag value, which may be null.
        refreshedSettingsViewModel.orderingData.value = userDto
    }
}
