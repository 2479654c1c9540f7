/*
 * Builds the humidity card by handing CardWithCorners one slot each for the value, the icon, the
 * place label and the description, all drawn with the same theme.
 */
package app.allefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import app.theme2.AppTheme
import app.ui.compose.CardWithCorners
import app.ui.compose.TestTagMarker

@Composable
fun HumidityCardContent(
	data: JupiterHumidityLiveAppData?,
	size: Float,
	onClick: () -> Unit,
	theme: AppTheme
) {
	val modifier = TestTagMarker.tag(Modifier.fillMaxWidth(), "Humidity")
	// The label and description lambdas take their data as a parameter instead of capturing it, so
	// they render whatever CardWithCorners passes them, while the value slot uses data directly.
	CardWithCorners(
		data,
		{ HumidityValueText(theme, data) },
		HumidityComposables.humidityIconSlot,
		{ placeData: JupiterHumidityLiveAppData? -> PlaceLabel(theme, placeData) },
		modifier,
		size,
		onClick = onClick
	) { descriptionData: JupiterHumidityLiveAppData? -> DescriptionText(theme, descriptionData) }
}
