/*
 * Draws the live-app footer inside ContentSlot and passes every argument on to LiveAppFooter; note
 * that size comes before enabled there, the reverse of this function's order.
 */
package app.allefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot
import app.ui.shape.FooterShape
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState

@Composable
fun showFooter(
	liveAppState: JupiterLiveAppState<*>,
	footerString: String,
	shortFooterString: String,
	modifier: Modifier,
	enabled: Boolean,
	size: Float,
	shape: FooterShape
) {
	ContentSlot {
		LiveAppFooter(liveAppState, footerString, shortFooterString, modifier, size, enabled, shape)
	}
}
