/*
 * Builds the Wi-Fi overview around one SnackbarHostState that two error sources share: results
 * from resultFlow, which go to ErrorHandling, and the view model's jointErrorFlow, collected here.
 * Each user action is turned into a WiFiOverviewIntent and sent to handleIntent. What shows,
 * including both dialogs, is read back from viewModel.state, so this composable keeps no screen
 * state of its own.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.session.RealTranslationService
import app.theme2.AppTheme
import app.ui.compose.ConfirmDialog
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.ui.compose.SnackbarHost
import app.ui.compose.showSurface
import app.wifi.overview.OverviewColumn
import app.wifi.overview.showDisarmConfirm
import com.selvozo.crow.R
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewIntent
import kotlinx.coroutines.flow.Flow
import wifi.overview.viewmodel.WiFiOverviewViewModel

/**
 * The Wi-Fi overview page: the current connection and the options, the disconnect warning and the
 * must-disarm dialogs while the state shows them, and the failures (the disconnecting loader's and
 * the view model's) in a snackbar.
 */
@Composable
fun WiFiOverviewUi(
    translationService: RealTranslationService,
    resultFlow: Flow<LoaderDialogResult>,
    viewModel: WiFiOverviewViewModel,
) {
    showSurface {
        // It is remembered inside the surface so the queue of messages outlives recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        SnackbarHost(snackbarHostState, { ErrorSnackbar(it) }) {
            ErrorHandling(resultFlow, translationService, snackbarHostState)
            val state = viewModel.state
            JupiterPage {
                OverviewColumn(
                    bssid = state.isRefreshingConnection,
                    enabled = state.isDisconnectingConnection,
                    connectionState = state.currentConnection,
                    onForget = { viewModel.handleIntent(WiFiOverviewIntent.ClickRefreshCurrentWiFi) },
                    onNotConnecting = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.ClickDisconnect) },
                    // The scan entry is not offered (scanOptionsSection leaves it out).
                    onClickUsePhoneToScan = {},
                    onClickAddNetwork = { viewModel.handleIntent(WiFiOverviewIntent.ClickAddNetworkManually) },
                )
            }
            // The dialog is composed only while the flag is set. Its buttons only send intents, so
            // it stays until the state reports the flag as false. Both dialogs can show at once if
            // both flags are set.
            if (state.showConfirmDisconnectDialog) {
                ConfirmDialog(
                    title = AppTheme.stringResource(R.string.overview_disconnect_title),
                    text = AppTheme.stringResource(R.string.overview_disconnect_message),
                    confirm = AppTheme.stringResource(R.string.overview_disconnect),
                    cancel = AppTheme.stringResource(R.string.overview_confirm_no),
                    onConfirm = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Confirm) },
                    onDismiss = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Dismiss) },
                )
            }
            // The must-disarm dialog follows the same pattern: it sends Dismiss and Confirm
            // intents, and showDisarmDialog decides whether it is shown.
            if (state.showDisarmDialog) {
                showDisarmConfirm(
                    closeDialog = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Dismiss) },
                    disarm = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Confirm) },
                )
            }
            // Keyed on the view model, so collection starts once and restarts only for a new view
            // model. showSnackbar suspends until each message is dismissed, so errors are shown
            // one at a time, each text resolved from its messageId.
            LaunchedEffect(viewModel) {
                viewModel.jointErrorFlow.collect { error ->
                    snackbarHostState.showSnackbar(translationService.resolveString(error.messageId))
                }
            }
        }
    }
}
