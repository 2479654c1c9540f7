/*
 * Builds the callback for the show-on-home-screen switch: it logs the new state, stores the
 * boolean in the product's live settings and publishes them. Turning the switch off also stores
 * panel index 1, clears the saved temperature ordering and publishes the reloaded ordering.
 */
package com.selvozo.crow.home.products.temperatures

import app.live.viewmodel.BooleanSettingsUpdate
import app.live.viewmodel.PanelIndexSettingsUpdate
import com.selvozo.trackingutils.TrackingAction

fun TemperatureSettingsAlertToggled(fragment: TemperatureSettingsFragment): (Boolean) -> Unit {
    return { isChecked ->
        fragment.trackingUtil.onTrackingUpdate(
            if (isChecked) TrackingAction.ShowOnHomeScreenEnabled
            else TrackingAction.ShowOnHomeScreenDisabled
        )

        val viewModel = fragment.viewModel
        val liveAppRepository = viewModel.liveAppPrefs
        val productType = viewModel.productType

        // BooleanSettingsUpdate is applied as a function to the current settings, and that one
        // result is both saved and pushed to productFlow.
        val updateSettings = liveAppRepository.getSettings(productType)
            .let(BooleanSettingsUpdate(isChecked))
        liveAppRepository.saveSettings(updateSettings)
        viewModel.productFlow.value = updateSettings

        if (!isChecked) {
            val panelIndexSettings = liveAppRepository.getSettings(productType)
                .let(PanelIndexSettingsUpdate(1))
            liveAppRepository.saveSettings(panelIndexSettings)
            viewModel.productFlow.value = panelIndexSettings

            // Clear the stored ordering and publish the ordering loaded afterwards
            val panelSettings = viewModel.panelSettings
            // Passing null to putString removes the key, and apply() changes the in-memory
            // preferences at once, so the reload comes after this edit.
            panelSettings.preferences.sharedPreferences.edit().putString("TEMPERATURE_ORDER_DATA", null).apply()
            val dto = panelSettings.loadTemperatureOrdering()
            viewModel.panelFlow.value = dto
        }
    }
}
