/*
 * Shows humidity content in a ContentSlot: a fallback message with no icon while the place data is
 * null, otherwise the place section.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.ui.compose.Show

@Composable
fun HumidityContentBody(
    state: PlaceHumidityDTO?,
    title: String,
    modifier: Modifier,
) {
    ContentSlot {
        when {
            // Title and modifier reach only the place section; the null branch ignores both.
            state == null -> {
                Show(
                    message = AppTheme.stringResource(R.string.toolbar_title),
                    icon = null,
                )
            }
            else -> {
                HumidityComposables.PlaceSection(
                    place = state,
                    name = title,
                    modifier = modifier,
                )
            }
        }
    }
}
