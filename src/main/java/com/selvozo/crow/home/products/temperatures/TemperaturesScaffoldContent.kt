/*
 * The temperatures screen body is drawn in a full-size padded column, with one branch for each
 * TemperatureState. A connection error is handed to onNoData. A general error shows the header and
 * a snackbar. Success builds the header items and the section list, a timeout offers a retry, and
 * any other state shows only the header. The average shown in the success card comes from
 * averageSection at the end.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme
import app.ui.compose.ComposableItem
import app.ui.error.RetryContent
import com.selvozo.crow.R
import com.selvozo.models.lanredex.LanreDexTemperatures
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.round

@Composable
fun TemperaturesScaffoldContent(
    padding: PaddingValues,
    uiState: TemperatureState,
    onNoData: () -> Unit,
    strings: AppTheme,
    onPlaceSelect: (Int) -> Unit,
    onRetry: () -> Unit,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState
){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when(uiState){
            // Nothing is drawn in this branch. onNoData is invoked during composition, so it runs
            // again on every recomposition while this state holds.
            TemperatureState.ConnectionErrorState -> onNoData()

            is TemperatureState.GeneralErrorState -> {
                ScreenHeader(uiState)
                val errorMessage = strings.stringResource(uiState.errorCase)
                // Because the effect is keyed on uiState, the snackbar is launched once for each
                // distinct error state, not on every recomposition.
                LaunchedEffect(uiState) {
                    scope.launch { snackbarState.showSnackbar(errorMessage) }
                }
            }
            is TemperatureState.SuccessState -> {
                val temperatures = uiState.houseTemperatures
                val alerts = uiState.alerts.toImmutableList()
                // The header and the average card are wrapped as ComposableItems and handed to the
                // section list, instead of being placed directly in this column.
                val headerItems = listOf(
                    ComposableItem { ScreenHeader(uiState) },
                    ComposableItem {
                        TemperatureAverageCard(
                            average = uiState.houseTemperatures.averageSection(),
                            highlighted = false,
                            subtitle = strings.stringResource(R.string.temperatures_average)
                        )
                    }
                ).toImmutableList()

                TemperatureSectionList(
                    temperatures = temperatures,
                    alerts = alerts,
                    onRoomClick = onPlaceSelect,
                    headerItems = headerItems,
                    modifier = Modifier.testTag("Temperatures.Screen.Items"),
                )
            }
            TemperatureState.TimeoutState -> {
                ScreenHeader(uiState)
                // remember keyed on onRetry keeps the same lambda across recompositions and
                // rebuilds it only when onRetry changes.
                val onRetryClick = remember(onRetry) { { onRetry() } }
                RetryContent(onRetryClick = onRetryClick)
            }
            else -> ScreenHeader(uiState)
        }
    }
}

// Rounded mean of the sections' average temperatures, or null when no section has one.
private fun LanreDexTemperatures.averageSection(): Int? {
    // Sections without an average are skipped. For example, 20.0, null and 21.0 give 20.5, which
    // round turns into 20 because ties go to the even number, while 21.5 would give 22.
    val averages = sections.mapNotNull { it.averageTemperature }
    // average() of an empty list is NaN, which toInt would turn into 0. Returning null instead
    // lets the card show its "__" placeholder.
    return if (averages.isEmpty()) {
        null
    } else {
        round(averages.average()).toInt()
    }
}
