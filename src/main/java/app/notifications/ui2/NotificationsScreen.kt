/*
 * Lays out the tips content: a row with a close button, then a scrolling column with a heading, an
 * image, TipsBody and an action area. uiState.pushNotificationsConfig.isAppNotificationsEnabled
 * decides the behaviour. When it is true, both the close button and PushEnabledButton call
 * onDismiss. When it is false, close calls onMaybeLater and NotificationsActionsSection offers
 * turn-on and maybe-later, gated by uiState.isOperationInProgress. The flag is read on each
 * recomposition, so a config change swaps these branches.
 */
package app.notifications.ui2

import app.theme2.ContentSlot
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.automation.tips.NotificationTipsUiState
import app.theme2.JupiterDimens as JupiterSizes
import automation.tips.DismissAction
import automation.tips.MaybeLaterAction
import automation.tips.TurnOnPushAction

@Composable
internal fun NotificationsScreen(
    uiState: NotificationTipsUiState,
    onDismiss: DismissAction,
    onMaybeLater: MaybeLaterAction,
    onTurnOn: TurnOnPushAction,
) {
    ContentSlot {
        // The row holds only the close box, so the button sits at the row's start.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Close button
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(JupiterSizes.iconButton)
                    .clickable {
                        // The close button takes the same path as the visible actions: dismiss
                        // when notifications are enabled, maybe-later otherwise. This handler does
                        // not read isOperationInProgress, so it still fires while a request runs.
                        if (uiState.pushNotificationsConfig.isAppNotificationsEnabled) {
                            onDismiss.invoke()
                        } else {
                            onMaybeLater.invoke()
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription leaves the close icon without a spoken label.
                Icon(painter = painterResource(2131165480), contentDescription = null)
            }
        }

        // rememberScrollState keeps the scroll position across recompositions. The column scrolls
        // when the image and body are taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The two paddings add up: 16dp + 10dp gives 26dp above the heading and 10dp below it.
            Text(
                text = stringResource(2131951881),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(vertical = 10.dp),
                color = colors.foreground.primary,
                style = typography.heading5,
            )
            // The size is applied first and the padding inside it, so the image is drawn in a 327
            // by 186dp area at the bottom of the 327 by 210dp box.
            Image(
                painter = painterResource(2131165317),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 327.dp, height = 210.dp)
                    .padding(top = 24.dp),
            )
            val pushEnabled = uiState.pushNotificationsConfig.isAppNotificationsEnabled
            // TipsBody gets the ContentSlot receiver explicitly, plus the same flag that picks the
            // action area below.
            TipsBody(this@ContentSlot, pushEnabled)
            // This reads the same value as pushEnabled, so the body and the buttons always agree.
            if (uiState.pushNotificationsConfig.isAppNotificationsEnabled) {
                PushEnabledButton(onDismiss)
            } else {
                NotificationsActionsSection(uiState.isOperationInProgress, onTurnOn, onMaybeLater)
            }
            // Adds 16dp at the end of the scrolling content so the last action is not flush with
            // the bottom.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
