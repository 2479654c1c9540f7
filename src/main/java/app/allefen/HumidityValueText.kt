/*
 * Shows the humidity reading as one line of enlarged headline text with percent formatting, and
 * uses a placeholder when the data or its value is null.
 */
package app.allefen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import app.theme2.AppTheme
import app.ui6.applyDefaultStyle
import app.ui6.extraSizeScale
import app.ui6.PercentText
import app.ui.compose.TestTagMarker

@Composable
fun HumidityValueText(
	theme: AppTheme,
	data: JupiterHumidityLiveAppData?
): Unit {
	val style = applyDefaultStyle(extraSizeScale(theme.typography.headline), 1.2f)
	// Placeholder shown while no humidity value is available
	val humidityValue = data?.humidityValue ?: "__"
	// PercentText gets the same style as this Text: the headline scaled by extraSizeScale, then
	// given defaults with 1.2f.
	Text(
		PercentText(humidityValue, style),
		TestTagMarker.tag(Modifier, "qa-average-humidity"),
		maxLines = 1,
		style = style
	)
}
