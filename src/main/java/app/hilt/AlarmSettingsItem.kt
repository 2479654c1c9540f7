/*
 * Builds the settings-list navigation row for the alarm panel, titled with the panel's name or,
 * when that name is empty, a default string resource.
 */
package app.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.ListItem
import com.selvozo.crow.home.settings.PropertyClick
import com.selvozo.crow.home.settings.SettingsOptions
import com.selvozo.crow.settings.model.SettingsModel
import app.theme2.AppTheme

@Composable
fun AlarmSettingsItem(
    model: SettingsModel,
    resources: AppTheme,
    onItemClick: (SettingsOptions) -> Unit,
) : ListItem.Navigation {
    val title = model.panelName.ifEmpty { resources.stringResource(R.string.mode_panel_default) }
    val description = resources.stringResource(R.string.emergency_response_mode)

    // remember keyed on onItemClick keeps the same click wrapper across recompositions and
    // rebuilds it only when a different callback is passed.
    return ListItem.Navigation(
        title = title,
        onClick = remember(onItemClick) { PropertyClick(onItemClick) },
        start = SettingsComposables.alarmIcon,
        description = description,
        modifier = AlarmTestTagModifier,
    )
}
