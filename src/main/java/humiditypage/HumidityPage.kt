/*
 * Renders a HumidityUiState as Compose content. The caller passes the state, an optional support
 * number and an optional tap handler. The page branches once on the state's type to choose between
 * a scrolling list of sections and an error block.
 */
package humiditypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.home.products.humidity.HumidityUiState
import com.selvozo.models.lanredex.PlaceHumidityDTO

/**
 * The humidity page: each section with its places and their humidity; on an error the customer
 * service number. Nothing shows until the state arrives.
 */
@Composable
internal fun HumidityPage(
    state: HumidityUiState?,
    customerServiceNumber: String?,
    onPlaceClick: ((PlaceHumidityDTO) -> Unit)?,
) {
    // Any state other than Success or Error, null included, falls to the else branch and composes
    // nothing.
    when (state) {
        is HumidityUiState.Success -> Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Sections are drawn in list order, each section's name as a heading followed by one
            // row per place; a null name shows as empty text.
            state.data.sections.forEach { section ->
                Text(section.name.orEmpty(), style = AppTheme.typography.heading5)
                // When onPlaceClick is null the rows are built with clicks disabled, so they
                // ignore taps instead of calling a handler.
                section.places.forEach { place ->
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 8.dp)
                            .clickable(enabled = onPlaceClick != null) { onPlaceClick?.invoke(place) },
                    ) {
                        // weight(1f) gives the name all the width the humidity value leaves, which
                        // pushes the value to the row's end.
                        Text(place.name.orEmpty(), Modifier.weight(1f), style = AppTheme.typography.bodyLarge)
                        // A missing average becomes an empty string, so the row still shows the "
                        // %" suffix on its own.
                        Text("${place.averageHumidity.orEmpty()} %", style = AppTheme.typography.bodyLarge)
                    }
                }
            }
        }
        is HumidityUiState.Error -> Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.error_something_went_wrong), style = AppTheme.typography.bodyLarge)
            // Without a number, only the generic error text shows.
            customerServiceNumber?.let { Text(it, style = AppTheme.typography.bodyLarge) }
        }
        else -> Unit
    }
}
