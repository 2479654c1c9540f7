/*
 * Renders one of two composable contents from a single class, choosing by an integer kind and
 * casting three untyped constructor arguments to the types that branch needs. In the overview
 * branch, a surface hosts a snackbar scaffold whose box first installs error handling and then
 * draws OverviewScreen from the view model's state and error flow. Each user action there becomes
 * a WiFiOverviewIntent sent through handleIntent. One SnackbarHostState is shared by the scaffold,
 * ErrorHandling and OverviewScreen. Callers must pass arguments in the order and types each branch
 * casts to, or the casts throw ClassCastException.
 */
package app.wifi.injection

import Kf.Y_2

import X.q0_2

import app.wifi.addmanually.AddWiFiManuallyViewModel

import androidx.compose.material3.SnackbarHostState

import androidx.compose.runtime.Composable

import androidx.compose.runtime.collectAsState

import androidx.compose.runtime.getValue

import androidx.compose.runtime.remember

import com.selvozo.crow.home.settings.wifi.ErrorHandling

import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewIntent

import overview.OverviewScreen

import p2.F_2

import routes.DialogContent

import app.session.RealTranslationService

import app.ui.compose.BoxWithContent

import ui.SnackbarHostScaffold

import app.ui.compose.showSurface

import wifi.overview.viewmodel.WiFiOverviewViewModel

// kind 0 renders the Wi-Fi overview screen; any other kind renders a navigation destination.
internal class ThemedContentLambda(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The casts run on each composition, so a wrong type for kind 0 fails here with
                // ClassCastException before anything is drawn.
                val navController = firstArg as Y_2
                val stringResolver = secondArg as RealTranslationService
                val viewModel = thirdArg as WiFiOverviewViewModel
                showSurface {
                // remember keeps one SnackbarHostState across recompositions, so messages from
                // ErrorHandling and OverviewScreen go to the host the scaffold displays.
                val snackbarHostState = remember { SnackbarHostState() }
                SnackbarHostScaffold(
                    hostState = snackbarHostState,
                    snackbar = WifiComposables.snackbarHostContent
                ) {
                    BoxWithContent {
                        // Placed before OverviewScreen in the same box and given the shared host
                        // state, so the errors it handles appear in this screen's snackbar.
                        ErrorHandling(
                            navController = navController,
                            stringResolver = stringResolver,
                            snackbarHostState = snackbarHostState
                        )

                        // state is read directly, while errors is a flow collected as Compose
                        // state. Until the flow emits, error is null, and so is
                        // resolvedErrorMessage.
                        val state = viewModel.state
                        val error by viewModel.errors.collectAsState(initial = null)

                        // Each callback maps one UI event to one intent. The disconnect flow has
                        // separate Confirm and Dismiss intents for the must-disarm dialog and for
                        // the warning dialog. onBack is null, so no back action is passed.
                        OverviewScreen(
                            currentConnection = state.currentConnection,
                            isRefreshingConnection = state.isRefreshingConnection,
                            isDisconnectingConnection = state.isDisconnectingConnection,
                            error = error,
                            snackbarHostState = snackbarHostState,
                            resolvedErrorMessage = error?.let { stringResolver.resolveString(it.messageId) },
                            onRefreshCurrentWiFi = { viewModel.handleIntent(WiFiOverviewIntent.ClickRefreshCurrentWiFi) },
                            onDisconnectFromCurrentNetwork = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.ClickDisconnect) },
                            onAddNetworkManually = { viewModel.handleIntent(WiFiOverviewIntent.ClickAddNetworkManually) },
                            state = state,
                            onConfirmKeepWiFiDialog = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Dismiss) },
                            onConfirmDisconnectWiFiDialog = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.MustDisarmDialog.Confirm) },
                            onWarnKeepWiFiDialog = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Dismiss) },
                            onWarnDisconnectWiFiDialog = { viewModel.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Confirm) },
                            onBack = null,
                        )
                    }
                }
            }
            }
            else -> {
                // For any kind other than 0, the three arguments are cast to LinkedHashMap, q0_2
                // and F_2 and passed unchanged, in that order, to DialogContent.
                val map = firstArg as java.util.LinkedHashMap<*, *>
                val visible = secondArg as q0_2
                val userList = thirdArg as F_2
                DialogContent(map, visible, userList)
            }
        }
    }
}
