/*
 * Shows a single string in the theme's body text style, passed through limitFontScale, inside a
 * ContentSlot. The caller's modifier goes straight to the Text.
 */
package lanredex.sensorcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.ContentSlot
import fontscale.limitFontScale
import androidx.compose.material3.Text

@Composable
fun SensorNameText(
    text: String,
    modifier: Modifier,
) {
    ContentSlot {
        val textStyle = limitFontScale(AppTheme.textStyle.body)
        Text(
            text = text,
            modifier = modifier,
            style = textStyle
        )
    }
}
