/*
 * Compose UI for the humidity ordering screen. HumidityOrderingScreen collects the view model
 * state and sends each clicked place, with the navigator, to viewModel.onPlaceClick.
 * HumidityOrderingBody holds a remembered SnackbarHostState and a Scaffold, and hands the
 * Scaffold's content padding and that host to HumidityOrderingList. HumidityOrderingList renders
 * HumidityPlaces inside JupiterThemeOptional. HumidityOrderingItem wraps one ListItemRow in the
 * same theme.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvozo.models.lanredex.PlaceHumidityDTO
import items.ListItem
import items.ListItemRow
import app.theme2.JupiterThemeOptional

@Composable
fun HumidityOrderingScreen(
    viewModel: HumidityViewModel,
    modifier: Modifier,
    navigator: HumidityNavigator,
) {
    // Loading is shown until the state flow first emits, and each later value triggers a
    // recomposition.
    val state = viewModel.state.collectAsState(HumidityUiState.Loading).value
    HumidityOrderingBody(
        uiState = state,
        modifier = modifier,
        onPlaceClick = { place -> viewModel.onPlaceClick(place, navigator) }
    )
}

@Composable
fun HumidityOrderingBody(
    uiState: HumidityUiState,
    modifier: Modifier = Modifier,
    onPlaceClick: (PlaceHumidityDTO) -> Unit = {},
) {
    // Because the host is remembered, the SnackbarHost and HumidityPlaces share one instance
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { Snackbar(it) }) },
    ) { padding ->
        HumidityOrderingList(
            paddingValues = padding,
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            onPlaceClick = onPlaceClick
        )
    }
}

@Composable
fun HumidityOrderingItem(
    item: ListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    JupiterThemeOptional(resourceProvider = null) {
        ListItemRow(item = item, onClick = onClick, modifier = modifier, selected = selected)
    }
}

@Composable
internal fun HumidityOrderingList(
    paddingValues: PaddingValues,
    uiState: HumidityUiState,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onPlaceClick: (PlaceHumidityDTO) -> Unit,
) {
    JupiterThemeOptional(resourceProvider = null) {
        // The Scaffold's inner padding is added to the caller's modifier, which keeps the places
        // inside the Scaffold content area.
        HumidityPlaces(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            onPlaceClick = onPlaceClick,
            modifier = modifier.padding(paddingValues),
        )
    }
}
