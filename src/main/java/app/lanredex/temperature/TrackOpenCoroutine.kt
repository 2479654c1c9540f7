/*
 * Records an open event for the temperature mini app by building tracking params with the
 * temperature dashboard category and passing them to the view model's settings.
 */
package app.lanredex.temperature

import com.selvozo.crow.home.products.temperatures.TemperatureViewModel
import app.dashboard.DashboardCategory
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.trackOpenCoroutine(viewModel: TemperatureViewModel) {

    val temperatureCategory = DashboardCategory.Temperature
    val params = TrackMiniAppEventUseCase.Params(miniAppName = temperatureCategory)
    viewModel.settings.trackOpen(params)
}
