/*
 * The save-ordering intent becomes a fragment result carrying the chosen mode, and then the dialog
 * is dismissed. Every other intent is ignored.
 */
package com.selvozo.crow.home.products.temperatures

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

internal class OrderingResultCollector(private val temperatureOrderingDialogFragment: TemperatureOrderingDialogFragment) :
    FlowCollector<TemperatureIntent> {
    override suspend fun emit(value: TemperatureIntent) {
        if (value is TemperatureIntent.OnSaveTemperatureOrdering) {
            with(temperatureOrderingDialogFragment) {

                val data = Bundle().apply { putInt("TEMPERATURE_ORDERING_MODE", value.mode) }
                setFragmentResult("TEMPERATURE_ORDERING_CALLBACK", data)

                // Dismissal comes only after the result has been set, so the result is already
                // recorded when the dialog closes.
                dismiss()
            }
        }
    }
}
