/*
 * Composables that build the notification tips screen. AutomationsScreen and AutomationsContent
 * are entry points: each wraps a notifications view in ContentSlot and hands it the UI state and
 * the dismiss, maybe-later and turn-on-push actions. FillBox, TipsBody, DismissButton and
 * ToggleSection are smaller pieces. Each takes only what it needs (theme, enabled flag, actions).
 * No state is shared between them apart from the remembered click action in DismissButton.
 */
package app.notifications.ui2

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.tips.NotificationTipsUiState
import automation.tips.DismissAction
import automation.tips.MaybeLaterAction
import automation.tips.TurnOnPushAction
import app.theme2.AppTheme
import app.ui.compose.ActionButton
import app.ui.compose.ClickAction
import app.ui.compose.JupiterBadgeBox

// The modifier parameter is applied to the surface that holds the body.
@Composable
internal fun AutomationsScreen(
    uiState: NotificationTipsUiState,
    dismiss: DismissAction,
    maybeLater: MaybeLaterAction,
    turnOnPush: TurnOnPushAction,
    modifier: Modifier
) {
    // The modifier goes first to NotificationsSurface, ahead of the state and the three actions.
    ContentSlot {
        NotificationsSurface(modifier, uiState, dismiss, maybeLater, turnOnPush)
    }
}

/**
 * This is the same as AutomationsScreen but takes no modifier, and it renders NotificationsScreen
 * instead of NotificationsSurface.
 */
@Composable
internal fun AutomationsContent(
    uiState: NotificationTipsUiState,
    dismiss: DismissAction,
    maybeLater: MaybeLaterAction,
    turnOnPush: TurnOnPushAction
) {
    ContentSlot {
        NotificationsScreen(uiState, dismiss, maybeLater, turnOnPush)
    }
}

@Composable
internal fun FillBox() {
    // fillMaxSize(1f) takes all available space, so the 64dp badge sits in the middle of the whole
    // area.
    Box(modifier = Modifier.fillMaxSize(1f), contentAlignment = Alignment.Center) {
        JupiterBadgeBox(modifier = Modifier.size(64.dp))
    }
}

@Composable
internal fun TipsBody(appTheme: AppTheme, enabled: Boolean) {
    // Each branch picks the body string and a tag together. For example, enabled = true gives
    // body_copy_enabled and the test tag "Automations.Tips.Body.Enabled", so tests can tell which
    // copy is shown.
    val (body, tag) = if (enabled) {
        R.string.body_copy_enabled to "Enabled"
    } else {
        R.string.body_copy_disabled to "Disabled"
    }
    val modifierChild = Modifier
        .padding(top = 16.dp)
        .testTag("Automations.Tips.Body.$tag")
    Text(
        text = appTheme.stringResource(body),
        modifier = modifierChild,
        color = appTheme.colors.foreground.primary,
        style = appTheme.typography.bodyLarge
    )
}

@Composable
internal fun DismissButton(appTheme: AppTheme, dismiss: DismissAction) {
    val modifier = Modifier
        .fillMaxWidth(1f)
        .padding(top = 16.dp)
    // Keying remember on dismiss keeps the same ClickAction across recompositions. It is only
    // rebuilt when a different dismiss instance arrives.
    val onClick = remember(dismiss) {
        ClickAction(dismiss, 1)
    }
    ActionButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The button that closes the tips once push is on, labelled as PushEnabledButton.
        Text(text = appTheme.stringResource(R.string.notifications_tips_push_enabled), style = appTheme.typography.bodyNormal)
    }
}

@Composable
internal fun ToggleSection(enabled: Boolean, turnOnPush: TurnOnPushAction, maybeLater: MaybeLaterAction) {
    // This forwards the enabled flag and both actions to NotificationsActionsSection unchanged.
    ContentSlot {
        NotificationsActionsSection(enabled, turnOnPush, maybeLater)
    }
}
