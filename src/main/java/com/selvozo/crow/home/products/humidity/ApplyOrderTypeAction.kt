/*
 * Converts the integer order type of the given settings to an OrderType and writes the saved
 * humidity ordering back to "HUMIDITY_ORDER_DATA" with that type applied.
 */
package com.selvozo.crow.home.products.humidity

import preferences.LiveAppSettings
import com.selvozo.models.HumidityOrderingDto
import com.selvozo.models.OrderType

class ApplyOrderTypeAction(private val fragment: HumiditySettingsFragment) : (LiveAppSettings) -> Unit {

    override fun invoke(liveAppSettings: LiveAppSettings) {
        val viewModel = fragment.viewModel
        // Only 1 and 2 have their own cases, so 0 or any other value becomes AVERAGE.
        val orderType = when (liveAppSettings.orderType) {
            1 -> OrderType.ROOM
            2 -> OrderType.FLOOR
            else -> OrderType.AVERAGE
        }

        val api = viewModel.humidityApi

        val orderingData: HumidityOrderingDto? = api.loadOrder()?.copy(orderType)
        // If loadOrder returns null because nothing is saved yet, nothing is written.
        if (orderingData != null) {
            val json = api.orderAdapter.toJson(orderingData)
            api.userPreferences.sharedPreferences().edit().putString("HUMIDITY_ORDER_DATA", json).apply()
        }
    }
}
