package com.selvozo.crow.home.settings.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the directions view model through the graph's assisted factory, with the SMS code the
 * screen was opened with.
 */
internal class SettingsViewModelFactory(
    private val factory: LocationAndDirectionsSettingsViewModel.ViewModelFactory,
    private val smsCode: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(smsCode) as T
}
