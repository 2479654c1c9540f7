/*
 * Lays out the body of the locks page: a pull-to-refresh box holds a column with a header and the
 * lock list, and the refresh indicator sits over it at the top center. The header shows a spinner
 * while the state is loading. An effect shows any error in a snackbar and reports it through
 * onDone.
 */
package app.locks.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.showHeader
import com.selvozo.crow.locks.domain.model.LockItemModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LocksPageContent(
    pageState: PullRefreshState,
    loading: MutableState<Boolean>,
    state: LocksUiState,
    onItemClick: (LockItemModel) -> Unit,
    onItemToggle: (Boolean, LockItemModel) -> Unit,
    scope: CoroutineScope,
    onDone: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The pull gesture is always enabled, even while the state is loading.
    Box(modifier = Modifier.pullRefresh(pageState, enabled = true)) {
        Column(modifier = Modifier.fillMaxSize()) {
            showHeader(
                AppTheme.stringResource(2131952568),
                Modifier.testTag("Locks.Screen.Header").padding(bottom = JupiterDimens.contentPadding),
            ) {
                LocksHeaderContent(state = state)
            }
            LazyColumn {
                LazyListContent(state = state, onItemClick = onItemClick, onItemToggle = onItemToggle)
            }
            // Runs on every composition and resets the flag that a pull set to true in
            // LocksFooter, so the indicator below reads false.
            loading.value = false
            // Restarts whenever state.error changes: a non-null error is shown as a short snackbar
            // and onDone is called, while a null error does nothing.
            LaunchedEffect(state.error, LocksScreenEffect(state, scope, onDone, snackbarHostState))
        }
        PullRefreshIndicator(
            refreshing = loading.value,
            state = pageState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
