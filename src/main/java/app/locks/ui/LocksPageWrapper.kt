/*
 * Places the page content inside JupiterPage and passes every argument on unchanged. It adds no
 * state or logic of its own, so the pull state, loading flag and callbacks reach LocksPageContent
 * exactly as LocksFooter created them.
 */
package app.locks.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose.JupiterPage
import com.selvozo.crow.locks.domain.model.LockItemModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LocksPageWrapper(
    pageState: PullRefreshState,
    loading: MutableState<Boolean>,
    state: LocksUiState,
    onItemClick: (LockItemModel) -> Unit,
    onItemToggle: (Boolean, LockItemModel) -> Unit,
    scope: CoroutineScope,
    onDone: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    JupiterPage {
        // A new parameter of LocksPageContent has to be added here and in LocksFooter too, because
        // LocksFooter reaches LocksPageContent only through this wrapper.
        LocksPageContent(
            pageState = pageState,
            loading = loading,
            state = state,
            onItemClick = onItemClick,
            onItemToggle = onItemToggle,
            scope = scope,
            onDone = onDone,
            snackbarHostState = snackbarHostState,
        )
    }
}
