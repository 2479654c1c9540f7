/*
 * Collects the view model's event channel for the dialog. For each OnSaveHumidityOrdering, it puts
 * the mode under "HUMIDITY_ORDERING_MODE", sets it as the "HUMIDITY_ORDERING_CALLBACK" fragment
 * result and dismisses the dialog. Other events are ignored.
 */
package com.selvozo.crow.home.products.humidity

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.receiveAsFlow

class ObserveUiEventsCoroutine(private val fragment: HumidityOrderingDialogFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModelLazy.value
        // With receiveAsFlow, each sent event reaches only one collector.
        viewModel.events.receiveAsFlow().collect { value ->
            if (value is HumidityOrderingEvent.OnSaveHumidityOrdering) {
                val resultBundle = Bundle().apply {
                    putInt("HUMIDITY_ORDERING_MODE", value.mode)
                }
                fragment.setFragmentResult("HUMIDITY_ORDERING_CALLBACK", resultBundle)
                fragment.dismiss()
            }
        }
    }
}
