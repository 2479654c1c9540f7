/*
 * Builds the account home screen from an AccountUiState and routes user actions out through
 * callbacks. While the state is loading, only a centered loading indicator appears. Otherwise a
 * scrollable column stacks account information, settings, home content, support and the footer.
 * Interaction in those sections is turned off while logout or account deletion is in progress. An
 * error in the state surfaces as a snackbar whose retry action calls onRetryClick.
 */
package account.home.ui

import account.ui.AccountUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppSpacing
import androidx.compose.ui.res.stringResource
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SnackbarHost
import com.selvozo.crow.R
import app.ui.compose.JupiterPage
import app.ui.compose.LoadingIndicator
import com.selvozo.crow.account.presentation.ui.home.AccountOptions
import kotlinx.coroutines.launch

@Composable
fun AccountScreen(
    uiState: AccountUiState,
    showBanner: Boolean,
    footerData: String,
    onNavigate: (AccountOptions?) -> Unit,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    onAccountClick: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    // The host state is remembered so that queued and visible snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope is tied to the composition, so a snackbar still showing is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Either pending operation blocks further taps; for example, a logout in progress with no
    // deletion still gives true. Most sections receive this as disabled, but
    // AccountHomeScreenContent receives it inverted as enabled.
    val isInteractionDisabled = uiState.isProcessingLogout || uiState.isDeletingAccount
    SnackbarHost(
        snackbarHostState = snackbarHostState,
        snackbar = { ErrorSnackbar(it) },
        content = {
            JupiterPage {
                // The caller's modifier is the base of this chain, and verticalScroll lets the
                // stacked sections extend past the screen height.
                Column(
                    modifier =
                        modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxSize()
                            .padding(horizontal = AppSpacing.screenPadding),
                ) {
                    // While loading, neither the sections nor the error effect below are composed,
                    // so an error set during loading only shows once loading ends.
                    if (uiState.isLoading) {
                        AccountBottomPadding()
                    } else {
                        // showBanner drives both the invoices flag here and the banner in the home
                        // content.
                        AccountInformation(
                            account = uiState.accountData,
                            showInvoices = showBanner,
                        )
                        AccountSettings(
                            account = uiState.accountData,
                            disabled = isInteractionDisabled,
                            onNavigate = onNavigate,
                        )
                        AccountHomeScreenContent(
                            account = uiState.accountData,
                            enabled = !isInteractionDisabled,
                            showBanner = showBanner,
                            onNavigate = onNavigate,
                        )
                        AccountSupportSection(
                            account = uiState.accountData,
                            disabled = isInteractionDisabled,
                            onNavigate = onNavigate,
                            onDeleteMyAccount = onAccountClick,
                        )
                        AccountFooter(
                            footerData = footerData,
                            onLogoutClick = onLogoutClick,
                            onNavigate = onNavigate,
                        )
                        // These strings are resolved here because stringResource is composable and
                        // can't be called from the coroutine below.
                        val message = stringResource(R.string.account_update_error)
                        val retry = stringResource(R.string.retry)

                        // Shows the error snackbar whenever a new error arrives; its action retries
                        LaunchedEffect(uiState.error) {
                            // A null error does nothing, and the effect only reruns when the error
                            // value changes, so the same error is not shown twice.
                            uiState.error?.let {
                                // Launching in the remembered scope rather than the effect's own
                                // scope means a later error change doesn't cancel the pending
                                // snackbar, since only the effect's coroutine is cancelled on a
                                // key change.
                                coroutineScope.launch {
                                    val result =
                                        snackbarHostState.showSnackbar(
                                            message = message,
                                            actionLabel = retry,
                                            duration = SnackbarDuration.Short,
                                        )
                                    // Only tapping the retry action triggers onRetryClick; a
                                    // timeout or dismissal does nothing.
                                    if (result == SnackbarResult.ActionPerformed) {
                                        onRetryClick()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Shows a loading indicator centered horizontally, 32dp below the top, and serves as the
 * placeholder while the account loads.
 */
@Composable
fun AccountBottomPadding(modifier: Modifier = Modifier) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The indicator's size comes from AppSpacing.iconSize.
        LoadingIndicator(modifier = modifier.size(AppSpacing.iconSize))
    }
}
