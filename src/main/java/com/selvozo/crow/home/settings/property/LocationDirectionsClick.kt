/*
 * Wraps a shared option handler as a no-argument click callback that reports a LocationDirections
 * option.
 */
package com.selvozo.crow.home.settings.property

import com.selvozo.crow.settings.model.SettingsModel

internal class LocationDirectionsClick(
    private val handler: (PropertySettingsOption) -> Unit,
    private val model: SettingsModel
) : () -> Unit {
    /**
     * Reads panelName from the model given at construction, at click time.
     */
    override fun invoke() {
        handler(
            PropertySettingsOption.LocationDirections(
                model.panelName
            )
        )
    }
}
