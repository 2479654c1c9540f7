/*
 * Renders the card's mode description only when the data and its description are both non-null,
 * cutting it with an ellipsis at a line limit chosen by whether placeKey is set.
 */
package app.allefen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import app.theme2.AppTheme
import app.ui6.applyDefaultStyle
import app.ui.compose.TestTagMarker

@Composable
fun DescriptionText(
	theme: AppTheme,
	data: JupiterHumidityLiveAppData?
): Unit {
	val modeDescription = data?.modeDescription
	if (modeDescription != null) {
		val modifier = TestTagMarker.tag(Modifier, "qa-humidity-description")
		// Line height is pinned to 16 sp first, and the copy is then passed to applyDefaultStyle
		// with 1.3f.
		val textStyle = applyDefaultStyle(theme.typography.body.copy(lineHeight = 16.sp), 1.3f)
		// One line less when the place label is shown above
		Text(
			modeDescription,
			modifier,
			overflow = TextOverflow.Ellipsis,
			maxLines = if (data?.placeKey != null) 2 else 3,
			style = textStyle
		)
	}
}
