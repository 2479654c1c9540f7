/*
 * Renders the intro text above the rule list in the theme's heading6 style.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.JupiterDimens
import app.theme2.AppTheme

class RulesInfoText(private val resources: AppTheme) {
    @Composable
    operator fun invoke() {
        // The text spans the full row width, aligned to the start, with a large theme gap below it
        // before the next item.
        val textModifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(bottom = JupiterDimens.large)
        val text = resources.stringResource(2131951867)
        val style = resources.typography.heading6
        Text(
            text = text,
            modifier = textModifier,
            textAlign = TextAlign.Start,
            style = style,
        )
    }
}
