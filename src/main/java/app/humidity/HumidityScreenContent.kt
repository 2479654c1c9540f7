/*
 * Lays out the humidity settings screen as one scrolling column: a title, the app-settings
 * heading, a toggle bound to settings.showVisibility, and the options section. The options section
 * fades in or out as that toggle changes. A launched effect keyed on the dto runs
 * OrderTypeSyncEffect with the current settings and callbacks. The toggle's change handler is an
 * OrderingVisibilityToggle built from the settings, callbacks and effects. The screen keeps no
 * settings state of its own and redraws from the settings passed in.
 */
package app.humidity

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.humidity.HumiditySettingsActions
import com.selvozo.crow.home.products.humidity.HumiditySettingsEffects
import com.selvozo.models.HumidityOrderingDto
import app.ui.compose.ListItem
import components.ListItemModel
import app.ui.compose.TitledParagraph
import components.TrackingTitle
import modifiers.contentPadding
import preferences.LiveAppSettings
import app.theme2.AppTheme
import app.theme2.JupiterDimens

@Composable
fun AppTheme.HumidityScreenContent(
    dto: HumidityOrderingDto,
    modifier: Modifier,
    settings: LiveAppSettings,
    callbacks: HumiditySettingsCallbacks,
    effects: HumiditySettingsEffects,
    uiData: HumiditySettingsUiData,
    actions: HumiditySettingsActions,
) {
    // Starts when the composable first appears and is cancelled and restarted only when dto
    // changes to a non-equal value. It uses the settings and callbacks in place when that run
    // starts, not later ones.
    LaunchedEffect(dto) {
        OrderTypeSyncEffect(dto, settings, callbacks)
    }
    // The caller's modifier is applied first, then fill width, scrolling and padding. Because
    // rememberScrollState is used, the scroll position survives recomposition.
    Column(modifier = modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .contentPadding()) {
        TrackingTitle(text = string(R.string.product_humidity), modifier = Modifier.testTag("Humidity.Screen.Header"))
        TitledParagraph(
            title = string(R.string.product_settings_app_settings_heading),
            description = string(R.string.product_settings_app_settings_description),
            modifier = Modifier.padding(top = JupiterDimens.sectionSpacing)
        )
        // Checked state is read from settings, so the switch moves only when the settings passed
        // in change.
        ListItem(
            item = ListItemModel.ToggleItem(
                title = string(R.string.product_humidity_toggle_visibility),
                checked = settings.showVisibility,
                onCheckedChange = OrderingVisibilityToggle(settings, callbacks, effects)
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
        // During a transition both the old and new values are composed. When fading to false, the
        // section's early return renders empty, so the old list fades out against nothing.
        Crossfade(targetState = settings.showVisibility, label = "Ordering.Visibility") { visible ->
            HumidityOptionsSection(
                visible = visible,
                settings = settings,
                uiData = uiData,
                actions = actions,
                callbacks = callbacks
            )
        }
    }
}
