/*
 * Handles the settings switch by navigating through navigateDelayed to the humidity ordering
 * destination. It passes the screen's section array and the new checked state.
 */
package com.selvozo.crow.home.products.humidity

import com.selvozo.models.lanredex.SectionHumidityDTO
import app.humidity.NavigateToHumidityOrderingAction
import app.ui3.FragmentUtils.navigateDelayed

class SettingsToggleAction(private val fragment: HumiditySettingsFragment) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val data: Array<SectionHumidityDTO> = fragment.navArgs.data

        val directions = NavigateToHumidityOrderingAction(data, checked)
        fragment.navigateDelayed(directions)
    }
}
