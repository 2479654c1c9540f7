/*
 * Builds the settings screen as one grid of list items inside ContentSlot, which is imported here
 * under the alias JupiterContext. The alarm, Wi‑Fi and appearance entries appear only when their
 * SettingsModel flag is true, and listOfNotNull drops the ones that were left out. The
 * notifications entry is always listed, but it is disabled and shows a coming-soon description.
 * Every entry routes navigation through the one onNavigate callback.
 */
package app.hilt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import app.ui.compose.ItemGridDefault
import app.ui.compose.ListItem
import app.ui.items.itemIf
import com.selvozo.crow.R
import com.selvozo.crow.home.settings.NotificationsClick
import com.selvozo.crow.home.settings.SettingsOptions
import com.selvozo.crow.settings.model.SettingsModel

/**
 * Shows the settings entries; every navigation goes through onNavigate with a SettingsOptions.
 */
@Composable
fun SettingsScreen(
    settings: SettingsModel,
    modifier: Modifier = Modifier,
    onNavigate: (SettingsOptions) -> Unit,
) {
    JupiterContext {
        Column(modifier = modifier.testTag("Settings.Screen")) {
            // optionsModifier starts from a fresh Modifier, so the caller's modifier styles only
            // the Column and never the grid.
            val optionsModifier =
                Modifier
                    .padding(bottom = 8.dp)
                    .testTag("Settings.Screen.Options")

            // remember keyed on onNavigate keeps the same NotificationsClick across recompositions
            // and creates a new one only when a different callback is passed.
            val notificationsClick =
                remember(onNavigate) {
                    NotificationsClick(onNavigate)
                }
            // The list order is the display order, and SettingsHeader is passed as content rather
            // than as one of the items.
            ItemGridDefault(
                items =
                    listOfNotNull(
                        // Each optional item is only added when its setting is available
                        itemIf(settings.hasAnySettingsToShow) {
                            // Only the alarm item receives the whole settings model; the other
                            // items get just the theme and the callback.
                            AlarmSettingsItem(settings, AppTheme, onNavigate)
                        },
                        ListItem.Navigation(
                            title = AppTheme.stringResource(R.string.settings_notifications_page_settings),
                            titleMaxLines = Int.MAX_VALUE,
                            onClick = notificationsClick,
                            external = false,
                            enabled = false,
                            description = AppTheme.stringResource(R.string.coming_soon_badge_title),
                        ),
                        itemIf(settings.hasWiFi) {
                            WifiSettingsItem(AppTheme, onNavigate)
                        },
                        itemIf(settings.canUseAppearanceSettings) {
                            AppearanceSettingsItem(AppTheme, onNavigate)
                        },
                    ).toPersistentList(),
                modifier = optionsModifier,
                content = {
                    SettingsHeader(AppTheme)
                },
            )
        }
    }
}
