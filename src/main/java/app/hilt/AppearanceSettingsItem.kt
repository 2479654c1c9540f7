/*
 * Builds the appearance row of the settings list from fixed string resources, the shared
 * appearance icon and its test tag.
 */
package app.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.ListItem
import com.selvozo.crow.home.settings.AppearanceClick
import com.selvozo.crow.home.settings.SettingsOptions
import app.theme2.AppTheme

@Composable
fun AppearanceSettingsItem(
    resources: AppTheme,
    onClick: (SettingsOptions) -> Unit,
) : ListItem.Navigation {
    val title = resources.stringResource(R.string.settings_appearance)
    val description = resources.stringResource(R.string.settings_appearance_description)

    // The click wrapper is remembered with onClick as its key, so it is rebuilt only when a
    // different callback arrives.
    return ListItem.Navigation(
        title = title,
        onClick = remember(onClick) { AppearanceClick(onClick) },
        start = SettingsComposables.appearanceIcon,
        description = description,
        modifier = AppearanceTestTagModifier,
    )
}
