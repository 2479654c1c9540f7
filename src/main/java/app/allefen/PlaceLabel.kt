/*
 * Shows the place name as one ellipsized caption line, with the place index added after a space
 * when present, and draws nothing when there is no place key.
 */
package app.allefen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import app.theme2.AppTheme
import app.ui6.applyDefaultStyle
import app.ui.compose.TestTagMarker

@Composable
fun PlaceLabel(
	theme: AppTheme,
	data: JupiterHumidityLiveAppData?
): Unit {
	val placeKey = data?.placeKey
	if (placeKey != null) {
		// For example, placeKey "Kitchen" with placeIndex 2 gives "Kitchen 2", and a null index
		// adds nothing.
		val suffix = data?.placeIndex?.let { " $it" } ?: ""
		val text = placeKey + suffix
		val textStyle = applyDefaultStyle(theme.typography.caption, 1.5f)
		Text(
			text,
			TestTagMarker.tag(Modifier, "qa-humidity-location"),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = textStyle
		)
	}
}
