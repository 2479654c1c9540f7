/*
 * Wraps the arming slider in a rounded ConstraintLayout filled with the theme's background. It
 * attaches semantics built from the title, subtitle and presentation model. The AppTheme receiver
 * supplies the colors and is passed down to the content.
 */
package app.alarm.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import app.theme2.AppTheme

/**
 * The UI can arm or disarm a panel in these ways:
 * 1. Click the full arm button
 * 2. Click the disarm button
 * 3. Click the partial arm button
 * 4. Drag the slider
 */
@Composable
fun AppTheme.ArmingSliderTheme(
    title: String,
    propertyPresentationModel: PropertyPresentationModel,
    subtitle: String,
    stateCallback: (ArmViewState) -> Unit
) {
    // Modifier order matters here. The outer 24dp padding comes first, then the clip to 45%
    // rounded corners, then the background inside that clip, and finally 4dp of inner padding that
    // keeps children away from the curved edge.
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(45))
            .background(colors.background)
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .semantics(properties = ArmingSliderSemantics(title, propertyPresentationModel, subtitle))
    ) {
        // Inside this lambda, this is the ConstraintLayoutScope that ArmingSliderContent extends,
        // so the theme must be named explicitly with this@ArmingSliderTheme.
        ArmingSliderContent(
            propertyPresentationModel = propertyPresentationModel,
            appTheme = this@ArmingSliderTheme,
            stateCallback = stateCallback
        )
    }
}
