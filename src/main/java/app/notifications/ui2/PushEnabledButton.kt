/*
 * Shown when app notifications are already enabled. It offers only a single button that calls
 * onDismiss, with no progress guard.
 */
package app.notifications.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import automation.tips.DismissAction
import app.ui.compose.JupiterButton

/**
 * Declared on AppTheme, so it can only be called where an AppTheme receiver is in scope, as inside
 * ContentSlot in NotificationsScreen.
 */
@Composable
fun AppTheme.PushEnabledButton(onDismiss: DismissAction) {
    JupiterButton(
        onClick = { onDismiss.invoke() },
        modifier = Modifier,
    ) {
        Text(
            text = stringResource(2131951883),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            style = typography.bodyNormal,
        )
    }
}
