package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardCategory
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import domain.core.TrackMiniAppEventUseCase
import humiditypage.HumidityPage
import kotlinx.coroutines.coroutineScope

/**
 * The humidity screen inside the theme: surface, then page, then the sections of the property
 * with their places (ThemeContentLambda, ScreenContentLambda and PageContentLambda as one
 * composable).
 */
@Composable
internal fun HumidityThemeWrapper(fragment: HumidityFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    showSurface {
        JupiterPage(Modifier.testTag("Humidity.Screen")) {
            HumidityPage(state = state, customerServiceNumber = viewModel.customerServiceNumber, onPlaceClick = null)
        }
    }
}

/** Sends the mini app's open event for the humidity product. */
internal suspend fun HumidityViewModel.trackOpen() =
    router.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.Humidity))

/** Handles the view model's events (the settings click opens the humidity settings) while it runs. */
internal suspend fun HumidityViewModel.observeUiEvents(fragment: HumidityFragment) =
    coroutineScope { ObserveUiEventsContinuation(fragment)(this) }

/** The menu's settings item: sends the loaded humidity on to the settings screen. */
internal suspend fun HumidityViewModel.settingsClickedAction() = SettingsClickedAction(this)(viewModelScope)
