/*
 * Builds the callback for the ordering toggle: the toggle value becomes the group-order flag of a
 * delayed navigation to the ordering screen, which carries the fragment's temperature data.
 */
package com.selvozo.crow.home.products.temperatures

import app.lanredex.temperature.NavigateToTemperatureOrdering
import app.ui3.FragmentUtils.navigateDelayed

@Suppress("FunctionName")
fun TemperatureSettingsFloorsToggled(fragment: TemperatureSettingsFragment): (Boolean) -> Unit {
    return { groupOrder ->
        val args = fragment.navArgs
        val floorTemperatures = args.data
        val destination = NavigateToTemperatureOrdering(floorTemperatures, groupOrder)
        fragment.navigateDelayed(destination)
    }
}
