/*
 * Renders the humidity page from the view model's propertyIds flow, which is collected as Compose
 * state starting at null, together with the customer service number.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import humiditypage.HumidityPage

@Composable
internal fun HumidityPageContent(fragment: PlaceHumidityFragment) {
    val viewModel = fragment.viewModel
    val uiState = viewModel.propertyIds.collectAsState(initial = null)
    HumidityPage(state = uiState.value, customerServiceNumber = viewModel.customerServiceNumber, null)
}
