/*
 * Draws one row for the current Wi-Fi connection: a fixed-size icon slot, a weighted text column
 * and an optional trailing button. Every text comes from the presentation, resolved with the
 * theme's resources; the boolean flags only decide which parts appear. The row's tap and the
 * button's tap go to separate callbacks.
 */
package app.wifi.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation

/**
 * The current connection: its icon (a spinner while it loads or refreshes), its primary text and,
 * unless hidden, its secondary text. Tapping refreshes where the presentation allows it;
 * [isBusy] shows the disconnect action, which calls [onRefreshClick].
 */
@Composable
fun WiFiInfoContent(
    isLoading: Boolean,
    isRefreshing: Boolean,
    presentation: CurrentConnectionPresentation,
    hideSecondaryText: Boolean,
    isBusy: Boolean,
    onRefreshClick: () -> Unit,
    onTap: () -> Unit,
) {
    val resources = AppTheme.resources
    // The whole row is the tap target, but clickable is disabled when presentation.canTapToRefresh
    // is false, so onTap is not called then. The test tag applies in both cases.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("WiFiOverview.CurrentConnection")
            .clickable(enabled = presentation.canTapToRefresh, onClick = onTap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loading or refreshing replaces the icon. The spinner uses the same iconSize, so the text
        // does not shift when it appears.
        if (isLoading || isRefreshing) {
            CircularProgressIndicator(Modifier.size(JupiterDimens.iconSize))
        } else {
            Icon(painterResource(presentation.iconId), contentDescription = null, modifier = Modifier.size(JupiterDimens.iconSize))
        }
        // weight(1f) gives the text all the width left beside the icon and the button, which
        // pushes the button to the end of the row.
        Column(Modifier.weight(1f).padding(horizontal = JupiterDimens.spacing)) {
            Text(presentation.getPrimaryText(resources), style = AppTheme.typography.bodyLarge, color = AppTheme.colors.foreground.primary)
            if (!hideSecondaryText) {
                // A null secondary text draws nothing, even when it is not hidden.
                presentation.getSecondaryText(resources)?.let {
                    Text(it, style = AppTheme.typography.bodySmall, color = AppTheme.colors.foreground.secondary)
                }
            }
        }
        // The button exists only while isBusy, and its tap calls onRefreshClick rather than onTap.
        if (isBusy) {
            TextButton(onClick = onRefreshClick, modifier = Modifier.testTag("WiFiOverview.Disconnect")) {
                Text(AppTheme.stringResource(R.string.overview_disconnect))
            }
        }
    }
}
