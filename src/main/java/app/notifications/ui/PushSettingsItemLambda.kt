/*
 * Stores a settings list, its title, a flag and a per-item change callback, and passes them in
 * that order to NotificationSettingsList when invoked.
 */
package app.notifications.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

class PushSettingsItemLambda(
    private val items: ImmutableList<NotificationSettingItemModel>,
    private val title: String,
    private val enabled: Boolean,
    private val state: (NotificationSettingItemModel, Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        NotificationSettingsList(items, title, enabled, state)
    }

}
