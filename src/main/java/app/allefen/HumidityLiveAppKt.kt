/*
 * Starts the humidity live app by wrapping the shared live-app content in ContentSlot and
 * supplying the humidity card as its body, with the caller's size and click handler passed to
 * both.
 */
package app.allefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import app.theme2.ContentSlot
import app.liveapp.screen.liveAppContent

@Composable
fun showHumidityLiveApp(
	liveAppState: JupiterLiveAppState<JupiterHumidityLiveAppData>,
	footerString: String,
	shortFooterString: String,
	modifier: Modifier = Modifier,
	enabled: Boolean = false,
	size: Float = 1f,
	onClick: () -> Unit
) {
	// Inside ContentSlot, this is the AppTheme handed on to the card content.
	ContentSlot {
		// The trailing lambda receives nullable data, which HumidityCardContent and its slots pass
		// along without requiring a value.
		liveAppContent(
			liveAppState,
			2131165560,
			footerString,
			shortFooterString,
			2131165560,
			modifier,
			size,
			"__%",
			enabled,
			onClick = onClick
		) { data: JupiterHumidityLiveAppData? -> HumidityCardContent(data, size, onClick, this) }
	}
}
