/*
 * One display line in the details row, with its text, style, color and test tag.
 */
package app.temperature.details

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TemperatureDetailsSensorMessage(
    val message: String,
    val style: TextStyle,
    val textColor: Color,
    val testTag: String,
)
