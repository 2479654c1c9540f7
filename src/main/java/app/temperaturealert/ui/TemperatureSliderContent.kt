package app.temperaturealert.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

/**
 * The threshold slider of the alert settings: the min and max labels at the ends, the slider between them. Each
 * change goes to [onOpenSettings].
 */
@Composable
internal fun ConstraintLayoutScope.TemperatureSliderContent(temperature: Float, onOpenSettings: (Float) -> Unit) {
    val (minText, maxText, slider) = createRefs()
    // The label texts are fixed and must match the ends of the slider's range (-10 and 45).
    Text(
        text = "-10\u00b0",
        modifier = Modifier.constrainAs(minText, ConstrainStartToParent).testTag("Temperature.Alert.Settings.Min.Value"),
        color = AppTheme.colors.foreground.primary,
        style = scaledTextStyle(AppTheme.typography.bodyExtraSmall),
    )
    Text(
        text = "45\u00b0",
        modifier = Modifier.constrainAs(maxText, ConstrainEndToParent).testTag("Temperature.Alert.Settings.Max.Value"),
        color = AppTheme.colors.foreground.primary,
        style = scaledTextStyle(AppTheme.typography.bodyExtraSmall),
    )
    Slider(
        value = temperature,
        onValueChange = onOpenSettings,
        modifier = Modifier.constrainAs(slider, ConstrainBetweenGuidelines(minText, maxText))
            .padding(horizontal = 24.dp).testTag("Temperature.Alert.Settings.Slider"),
        valueRange = -10f..45f,
    )
}
