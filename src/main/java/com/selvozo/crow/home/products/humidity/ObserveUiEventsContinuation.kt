/*
 * Collects the fragment's view-model events and, for a settings click, navigates to humidity
 * settings with the event's sections as an array; every other event type is ignored. invoke
 * suspends until collect returns, so the caller's scope controls how long events are handled.
 */
package com.selvozo.crow.home.products.humidity

import app.humidity.NavigateToHumiditySettings
import app.ui3.FragmentUtils.navigateDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

internal class ObserveUiEventsContinuation(
    private val fragment: HumidityFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Feeds fragment.viewModel.events into SectionsCollector for as long as this suspend call
        // runs.
        fragment.viewModel.events.receiveAsFlow().collect(SectionsCollector(fragment))
    }

    internal class SectionsCollector(private val fragment: HumidityFragment) :
        FlowCollector<HumidityOrderingEvent> {

        override suspend fun emit(value: HumidityOrderingEvent) {
            // Only OnSettingsClicked is acted on, and its data's section list is converted to an
            // array for the destination.
            if (value is HumidityOrderingEvent.OnSettingsClicked) {
                fragment.navigateDelayed(
                    NavigateToHumiditySettings(value.data.sections.toTypedArray())
                )
            }
        }
    }

}
