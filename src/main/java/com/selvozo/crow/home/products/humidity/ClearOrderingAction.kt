/*
 * Resets the product's order type to 0, saves the result and publishes it to productStateFlow. It
 * then removes the saved "HUMIDITY_ORDER_DATA" string and publishes the ordering that featureFlags
 * reloads to userStateFlow.
 */
package com.selvozo.crow.home.products.humidity

import preferences.LiveAppSettings
import com.selvozo.models.HumidityOrderingDto

class ClearOrderingAction(private val fragment: HumiditySettingsFragment) : () -> Unit {

    override fun invoke() {
        val settingsViewModel = fragment.settingsViewModel
        // In ApplyOrderTypeAction, 0 maps to AVERAGE.
        val resetOrderType: (LiveAppSettings) -> LiveAppSettings = { it.copy(orderType = 0) }
        val repository = settingsViewModel.liveAppPrefs
        val updatedSettings = resetOrderType(repository.settingsFor(settingsViewModel.productType))
        repository.saveSettings(updatedSettings)
        // The flow is updated only after the store is written, so observers get the value that was
        // persisted.
        settingsViewModel.productStateFlow.value = updatedSettings

        val viewModel = fragment.viewModel
        // A null value passed to the SharedPreferences editor removes the key.
        viewModel.humidityApi.userPreferences.sharedPreferences().edit().putString("HUMIDITY_ORDER_DATA", null).apply()

        val refreshedSettingsViewModel = fragment.settingsViewModel
        val userDto: HumidityOrderingDto? = refreshedSettingsViewModel.featureFlags.loadOrder()
        refreshedSettingsViewModel.userStateFlow.value = userDto
    }
}
