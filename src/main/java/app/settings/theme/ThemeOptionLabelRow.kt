/*
 * Composable option tile for a theme picker that stacks a gradient panel holding an image, then a
 * one-line label, a radio button and a trailing spacer in a centered, clipped column. The radio
 * button is the only element wired to onClick, and selected only sets its checked state.
 */
package app.settings.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterShapes

@Composable
fun AppTheme.ThemeOptionLabelRow(
    modifier: Modifier,
    start: Color,
    end: Color,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    painter: Painter,
) {
        // The theme's shape is applied first, then the caller's modifier is chained
        // after it.
        Column(
            modifier = Modifier.clip(JupiterShapes.medium).then(modifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The panel receives a plain Modifier, so none of the caller's modifier reaches it,
            // and the image has no content description.
            GradientBackground(
                start,
                end,
                Modifier
            ) { Image(painter, contentDescription = null) }
            // One spacing value sets both the label's vertical padding and the trailing spacer, so
            // changing it shifts both gaps.
            val spacing = 8.dp
            // Long labels are cut to a single line with an ellipsis instead of wrapping and
            // pushing the radio button down.
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = spacing)
                    .testTag("Theme.Option.Label"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySmall
            )
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("Theme.Option.Radio")
            )
            Spacer(Modifier.size(spacing))
        }
    }
