/*
 * Draws the control at the end of a list row. While loading, it shows a pill-shaped box with a
 * centred loading indicator. Otherwise it shows a Material 3 Switch. Every custom colour comes
 * from the passed theme, so a change of theme changes both states.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

/**
 * The toggle of a row, or its loading indicator. The track is the theme's tertiary background and
 * the thumb white.
 */
@Composable
fun ListItemToggle(
    context: AppTheme,
    loading: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    val trackColour = context.colors.background.tertiary
    val thumbColour = context.colors.white
    // This halves the track's own alpha: an opaque track (1.0) gives 0.5, and a track at 0.6 gives
    // 0.3. It is used for the loading box and for both disabled tracks.
    val colorWithAlpha = trackColour.copy(alpha = trackColour.alpha * 0.5f)
    // While loading, no Switch is composed, so checked, onCheckedChange and enabled have no
    // effect. Otherwise only unchecked and disabled states get custom colours, with transparent
    // borders; the checked thumb and track while enabled keep the SwitchDefaults values.
    if (loading) {
        // fillMaxSize takes the bounds the caller gives, such as the 52 by 32 dp box in
        // JupiterContentRow. Clipping to CircleShape before the background turns that rectangle
        // into a pill.
        Box(Modifier.fillMaxSize().clip(CircleShape).background(colorWithAlpha), contentAlignment = Alignment.Center) {
            // The test tag marks the loading state so UI tests can find it.
            LoadingIndicator(Modifier.size(AppSpacing.iconSize).testTag("ListItem.Toggle.Loading"))
        }
    } else {
        // checked, onCheckedChange and enabled come straight from the caller.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = thumbColour,
                uncheckedTrackColor = trackColour,
                uncheckedBorderColor = Color.Transparent,
                disabledCheckedThumbColor = thumbColour,
                disabledCheckedTrackColor = colorWithAlpha,
                disabledCheckedBorderColor = Color.Transparent,
                disabledUncheckedThumbColor = thumbColour,
                disabledUncheckedTrackColor = colorWithAlpha,
            ),
        )
    }
}
