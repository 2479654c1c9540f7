/*
 * Suspends while it collects the view model's navigation events into a UiEventCollector for this
 * fragment.
 */
package app.cameras

import com.selvozo.crow.home.products.cameras.CamerasFragment

suspend fun CamerasFragment.observeUiEvents() {
    viewModel.navigation
        .collect(UiEventCollector(this))
}
