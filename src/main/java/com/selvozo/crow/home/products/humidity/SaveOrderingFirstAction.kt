/*
 * Save callback for the room list. It stores the chosen ordering as JSON under
 * "HUMIDITY_ORDER_DATA", then sends OnSaveHumidityOrdering(1), which ObserveUiEventsCoroutine
 * turns into a fragment result and a dismissal.
 */
package com.selvozo.crow.home.products.humidity

import com.selvozo.models.HumidityOrderingDto

class SaveOrderingFirstAction(private val fragment: HumidityOrderingDialogFragment) :
    (HumidityOrderingDto) -> Unit {
    override fun invoke(orderingData: HumidityOrderingDto) {
        val viewModel: HumidityViewModel = fragment.viewModelLazy.value
        val humidityApi = viewModel.humidityApi
        humidityApi.userPreferences.sharedPreferences().edit()
            .putString("HUMIDITY_ORDER_DATA", humidityApi.orderAdapter.toJson(orderingData)).apply()
        // trySend never suspends, and the preferences write above has already been queued.
        viewModel.events.trySend(HumidityOrderingEvent.OnSaveHumidityOrdering(1))
    }
}
