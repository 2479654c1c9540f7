/*
 * Lays out the Wi-Fi overview screen as one scrollable column. It stacks a section header, the
 * current-connection block from overviewContent, an options heading, the scan/add options list and
 * a bottom gap, in that order. The caller's flags and connection presentation flow unchanged into
 * overviewContent. Its four callbacks are split so that two drive the connection block and two
 * drive the options list. Every child also wraps itself in JupiterThemeOptional, so the theme is
 * applied again inside this outer wrapper.
 */
package app.wifi.overview

import app.theme2.JupiterThemeOptional
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens
import app.ui.compose.TitledParagraph
import app.ui.compose.showHeader
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation

@Composable
fun OverviewColumn(
    bssid: Boolean,
    enabled: Boolean,
    connectionState: CurrentConnectionPresentation,
    onForget: () -> Unit,
    onNotConnecting: () -> Unit,
    onClickUsePhoneToScan: () -> Unit,
    onClickAddNetwork: () -> Unit,
    modifier: Modifier = Modifier
) {
    JupiterThemeOptional(resourceProvider = null) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .testTag("WiFiOverview")
        ) {
            showHeader(
                title = stringResource(R.string.overview_current_wifi_section_title),
                modifier = Modifier.padding(bottom = 14.dp)
            )

            // onForget finally arrives as WiFiInfoContent's onTap, and onNotConnecting arrives as
            // its onRefreshClick.
            overviewContent(
                bssid = bssid,
                enabled = enabled,
                state = connectionState,
                onRefreshWifi = onForget,
                onDisconnectWifi = onNotConnecting
            )

            TitledParagraph(
                modifier = Modifier.padding(vertical = JupiterDimens.spacing),
                title = stringResource(R.string.overview_options_text)
            )

            scanOptionsSection(
                onClickUsePhoneToScan = onClickUsePhoneToScan,
                onClickAddNetwork = onClickAddNetwork
            )

            // A fixed 32 dp gap keeps the last option from sitting flush against the bottom edge
            // when the column is scrolled to its end.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
