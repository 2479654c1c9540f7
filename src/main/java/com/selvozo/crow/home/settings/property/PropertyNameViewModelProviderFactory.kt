/*
 * Lets ViewModelProvider build the view model through the assisted creator with the stored string,
 * whatever class is requested.
 */
package com.selvozo.crow.home.settings.property

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class PropertyNameViewModelProviderFactory(
    private val factory: PropertyNameSettingsViewModel.PropertyNameViewModelCreator,
    private val panelId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        factory.create(panelId) as T
}
