package com.selvozo.crow.home.products.humidity

import app.humidity.NavigateToHumiditySettings
import navigation.navigateDelayed

internal class ObserveUiEventsContinuation(
    private val fragment: HumidityFragment
) : suspend (Hf.E_2) -> Unit {

    override suspend fun invoke(scope: Hf.E_2) {
        // Feeds fragment.viewModel.state into SectionsCollector for as long as this suspend call
        // runs.
        A.w_2.J(fragment.viewModel.state).c(SectionsCollector(fragment))
    }

    internal class SectionsCollector(private val fragment: HumidityFragment) :
        Kf.g_2<HumidityOrderingEvent> {

        override suspend fun a(value: HumidityOrderingEvent) {
            // Only OnSettingsClicked leads to navigation; every other event is ignored.
            if (value is HumidityOrderingEvent.OnSettingsClicked) {
                // The sections list is copied into an array because NavigateToHumiditySettings
                // takes an array.
                fragment.navigateDelayed(
                    NavigateToHumiditySettings(value.data.sections.toTypedArray())
                )
            }
        }
    }

}
