/*
 * Builds the home screen's composable property view. It reads the property model and the accent
 * option from the home view model, derives five button colors from the accent and the night mode
 * setting, and wires the menu button to panel selection.
 */
package home.viewmodel

import accent.accentBackgroundColor
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.selvozo.crow.home.CrowHomeFragment
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.jupiter.models.PropertyPresentationModel
import app.theme2.AppTheme
import app.theme2.JupiterColors
import app.alarm.compose.PropertyViewComposer
import androidx.navigation.ActionOnlyNavDirections
import app.ui3.FragmentUtils
import com.selvozo.crow.R
import lanredex.sensorcard.NavigationBarSpacer

class ThemedContentLambda(private val fragment: CrowHomeFragment) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        // Both flows start from defaults, an empty PropertyPresentationModel and BLACK, until they
        // emit, and each emission recomposes this content.
        val propertyState = fragment.homeViewModel().uiState.collectAsState(PropertyPresentationModel())
        val accent = fragment.homeViewModel().accentOption.collectAsState(AccentOption.BLACK).value
        // Only the night bits of uiMode are compared. For example, 0x21 and 0x30 gives 0x20, which
        // is 32, so the result is night mode.
        val isNightMode = (fragment.resources.configuration.uiMode and 0x30) == 32
        // In night mode the accent is ignored for the property, status and icon colors.
        val propertyColor = if (isNightMode) {
            AppTheme.colors.foreground.primary
        } else {
            when (accent) {
                AccentOption.BLACK -> AppTheme.colors.foreground.primary
                AccentOption.BLUE, AccentOption.GREEN, AccentOption.RED, AccentOption.YELLOW ->
                    AppTheme.colors.foreground.secondary
            }
        }
        // In day mode, the BLACK accent takes the light palette's secondary background directly,
        // not the current theme's.
        val statusColor = if (isNightMode) {
            AppTheme.colors.background.primary
        } else {
            when (accent) {
                AccentOption.BLACK -> JupiterColors.lightColors.background.secondary
                AccentOption.BLUE, AccentOption.GREEN, AccentOption.RED, AccentOption.YELLOW ->
                    AppTheme.colors.background.secondary
            }
        }
        // In day mode, colored accents give the icons a background color, not a foreground color.
        val iconColor = if (isNightMode) {
            AppTheme.colors.foreground.primary
        } else {
            when (accent) {
                AccentOption.BLACK -> AppTheme.colors.foreground.primary
                AccentOption.BLUE, AccentOption.GREEN, AccentOption.RED, AccentOption.YELLOW ->
                    AppTheme.colors.background.secondary
            }
        }
        // The warning color follows the accent in both day and night mode; for example, RED always
        // maps to the red accent.
        val warningColor = when (accent) {
            AccentOption.BLACK -> AppTheme.colors.accents.black.color
            AccentOption.BLUE -> AppTheme.colors.accents.blue.color
            AccentOption.GREEN -> AppTheme.colors.accents.green.color
            AccentOption.RED -> AppTheme.colors.accents.red.color
            AccentOption.YELLOW -> AppTheme.colors.accents.yellow.color
        }
        // The same background color fills the navigation bar spacer and the button colors.
        val backgroundColor = accentBackgroundColor(accent)
        val colors = ColorConfig(
            property = propertyColor,
            status = statusColor,
            warning = warningColor,
            icon = iconColor,
            background = backgroundColor
        )
        Column {
            NavigationBarSpacer(background = backgroundColor)
            PropertyViewComposer.composePropertyView(
                model = propertyState.value,
                drawable = null,
                brameNiaButtonColors = colors,
                onMenuClick = {
                    // The menu opens the panel selection.
                    with(FragmentUtils) {
                        fragment.navigateDelayed(ActionOnlyNavDirections(R.id.menuCrowHomeFragment_to_selectPanelFragment))
                    }
                }
            )
        }
    }
}
