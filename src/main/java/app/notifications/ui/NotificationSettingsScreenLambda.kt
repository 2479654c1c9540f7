/*
 * Stores every argument of a NotificationSettingsScreen call and makes that call when invoked in
 * composition, so the screen can be handed around as a value and drawn later.
 */
package app.notifications.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.settings.notifications.CheckedChangeHandler
import com.selvozo.crow.home.settings.notifications.DeepLinkAction
import kotlinx.collections.immutable.ImmutableList

class NotificationSettingsScreenLambda(
    private val pushEnabled: Boolean,
    private val isLoading: Boolean,
    private val pushSettings: ImmutableList<NotificationSettingItemModel>,
    private val emailSettings: ImmutableList<NotificationSettingItemModel>,
    private val channel: DeepLinkAction,
    private val state: CheckedChangeHandler,
    private val message: String?,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Each field goes to the parameter of the same name, so channel carries the DeepLinkAction
        // and state the CheckedChangeHandler.
        NotificationSettingsScreen(
            pushEnabled = pushEnabled,
            isLoading = isLoading,
            pushSettings = pushSettings,
            emailSettings = emailSettings,
            channel = channel,
            state = state,
            message = message,
            modifier = modifier
        )
    }

}
