/*
 * Renders one announcement as a stateless, centred column: every text and picture arrives as a
 * resource id, and the close, primary and secondary taps go straight to the caller's callbacks.
 * Test tags on the close button, the title and both buttons let UI tests find them.
 */
package app.ui.hilt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * One announcement: a close button, the picture, the small icon, the title and message, the
 * action button ([actionRes], [primaryAction]) and a link to the feature ([secondaryAction]).
 */
@Composable
fun NotificationPage(
    titleRes: Int,
    messageRes: Int,
    actionRes: Int,
    iconRes: Int,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier?,
    iconResId: Int?,
    dismissAction: () -> Unit,
) {
    // A null modifier falls back to a plain Modifier; full width and the screen padding are added
    // after it either way.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(JupiterDimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(JupiterDimens.medium),
    ) {
        // The close button gets its own full-width Row arranged to the end, because the Column
        // centres its children horizontally.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = dismissAction, modifier = Modifier.testTag("Notification.Close")) {
                Icon(painterResource(R.drawable.xic_close), contentDescription = null)
            }
        }
        // iconRes is the large picture, stretched to the column's width; iconResId is the optional
        // small icon below it.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.fillMaxWidth())
        // A null iconResId draws no small icon and leaves no gap, since spacedBy spaces only the
        // children that are composed.
        if (iconResId != null) {
            Icon(painterResource(iconResId), contentDescription = null, modifier = Modifier.size(JupiterDimens.iconSize))
        }
        Text(
            text = AppTheme.stringResource(titleRes),
            style = AppTheme.typography.heading3,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("Notification.Title"),
        )
        Text(
            text = AppTheme.stringResource(messageRes),
            style = AppTheme.typography.bodyNormal,
            color = AppTheme.colors.foreground.secondary,
            textAlign = TextAlign.Center,
        )
        Button(onClick = primaryAction, modifier = Modifier.fillMaxWidth().testTag("Notification.Primary")) {
            Text(AppTheme.stringResource(actionRes))
        }
        // This label is always notification_show_me, whatever announcement is shown; only the
        // primary button's label comes from actionRes.
        TextButton(onClick = secondaryAction, modifier = Modifier.testTag("Notification.Secondary")) {
            Text(AppTheme.stringResource(R.string.notification_show_me))
        }
    }
}
