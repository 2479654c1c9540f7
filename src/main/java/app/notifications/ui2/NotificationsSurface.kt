/*
 * Puts the notifications screen inside a full-size Surface with padding on every side. While
 * uiState.isLoading is true, it shows FillBox instead of the content. The three actions are passed
 * unchanged to NotificationsScreen, so none of them can be triggered during loading.
 */
package app.notifications.ui2

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.automation.tips.NotificationTipsUiState
import app.theme2.JupiterDimens
import automation.tips.DismissAction
import automation.tips.MaybeLaterAction
import automation.tips.TurnOnPushAction
import modifiers.screenContainer

/** Full screen that asks the user to turn on push notifications. */
@Composable
internal fun NotificationsSurface(
    modifier: Modifier,
    uiState: NotificationTipsUiState,
    onDismiss: DismissAction,
    onMaybeLater: MaybeLaterAction,
    onTurnOn: TurnOnPushAction,
) {
    ContentSlot {
        // The caller's modifier goes first, then fillMaxSize and screenContainer are chained onto
        // it. Anything the caller set applies before those two.
        Surface(
            modifier = modifier.fillMaxSize().screenContainer(),
            color = colors.background.primary,
        ) {
            // JupiterDimens.screenPadding is used for both the horizontal and the vertical inset.
            Column(
                modifier = Modifier.padding(
                    horizontal = JupiterDimens.screenPadding,
                    vertical = JupiterDimens.screenPadding,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (uiState.isLoading) {
                    FillBox()
                } else {
                    NotificationsScreen(uiState, onDismiss, onMaybeLater, onTurnOn)
                }
            }
        }
    }
}
