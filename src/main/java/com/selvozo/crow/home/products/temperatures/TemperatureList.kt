/*
 * Renders the temperature screen from one TemperatureState value: a fixed title and subtitle, then
 * one branch per state. Room rows report taps through onRoomClick, a retry goes through refresh,
 * and a lost connection goes through onConnectionError, so the list keeps no state of its own
 * beyond its scroll position. TemperatureTheme only places ThemeContentLambda inside the app
 * surface.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.showSurface
import com.selvozo.crow.R
import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.temperature.TemperatureOrderingRepository

/** The temperature list inside the theme: the surface, then the page (ThemeContentLambda). */
@Composable
internal fun TemperatureFragment.TemperatureTheme() {
    showSurface {
        ThemeContentLambda()
    }
}

/**
 * The house temperatures: each floor with its rooms and their average; a room opens its details.
 * A lost connection opens the error dialog; other failures offer a retry.
 */
@Composable
internal fun TemperatureList(
    state: TemperatureState,
    onConnectionError: () -> Unit,
    refresh: () -> Unit,
    onRoomClick: (RoomTemperatures) -> Unit,
) {
    // The padding comes after verticalScroll, so it sits inside the scrolled content and moves
    // with it; the test tag lets UI tests find the screen.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp).testTag("Temperatures.Screen")) {
        Text(AppTheme.stringResource(R.string.temperatures_title), style = AppTheme.typography.heading3)
        Text(AppTheme.stringResource(R.string.temperatures_subtitle), Modifier.padding(bottom = 24.dp), style = AppTheme.typography.bodyNormal)
        when (state) {
            TemperatureState.LoadingState -> CircularProgressIndicator()
            is TemperatureState.SuccessState -> state.houseTemperatures.sections.forEach { floor ->
                Text(floor.name.orEmpty(), Modifier.padding(vertical = 8.dp), style = AppTheme.typography.heading5)
                // Each room becomes one row. clickable comes before the padding, so the padded
                // area also takes the tap.
                floor.places.forEach { room ->
                    Row(Modifier.fillMaxWidth().clickable { onRoomClick(room) }.padding(vertical = 8.dp).testTag("Temperatures.Room")) {
                        // Weight 1 lets the name take all free width, which pushes the temperature
                        // to the end of the row.
                        Text(TemperatureOrderingRepository.formatRoomName(room, AppTheme.resources), Modifier.weight(1f), style = AppTheme.typography.bodyLarge)
                        // A room with no average shows an empty text; otherwise the value is
                        // printed as it is, with a degree sign after it.
                        Text(room.averageTemperature?.let { "$it°" }.orEmpty(), style = AppTheme.typography.bodyLarge)
                    }
                }
            }
            // Keyed on the state, so onConnectionError runs once when this state is entered, not
            // on every recomposition; leaving the state and coming back runs it again.
            TemperatureState.ConnectionErrorState -> LaunchedEffect(state) { onConnectionError() }
            TemperatureState.TimeoutState, is TemperatureState.GeneralErrorState -> {
                // TimeoutState carries no message, so the as? cast gives null and the generic
                // message is shown; a general error shows its own errorCase id.
                val message = (state as? TemperatureState.GeneralErrorState)?.errorCase ?: R.string.error_something_went_wrong
                Text(AppTheme.stringResource(message), style = AppTheme.typography.bodyLarge)
                TextButton(onClick = refresh) { Text(AppTheme.stringResource(R.string.common_retry)) }
            }
        }
    }
}
