/*
 * Builds the frame of the locks screen: a top bar with back handling above the page body, plus the
 * pull-to-refresh state that the body's list and indicator share. A pull sets the shared loading
 * flag to true before it calls onRefresh, so the indicator shows as refreshing at once, and
 * LocksPageContent sets the flag back to false.
 */
package app.locks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.theme2.AppTheme
import app.ui.compose.BoxWithContent
import app.ui.compose.ScreenWithBackAndBadge
import com.selvozo.crow.locks.domain.model.LockItemModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LocksFooter(
    loading: MutableState<Boolean>,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onAction: () -> Unit,
    state: LocksUiState,
    onItemClick: (LockItemModel) -> Unit,
    onItemToggle: (Boolean, LockItemModel) -> Unit,
    scope: CoroutineScope,
    onDone: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val refreshing = loading.value
    // Remembered against onRefresh, so the pull state keeps the same lambda across recompositions
    // until the refresh callback itself changes.
    val onPullRefresh = remember(onRefresh) {
        {
            loading.value = true
            onRefresh()
        }
    }
    val pageState = rememberPullRefreshState(refreshing, onPullRefresh)
    Column {
        // The back handler runs onAction, which is separate from the onBack passed as the second
        // argument.
        ScreenWithBackAndBadge(
            AppTheme.stringResource(2131952380),
            onBack,
            2131165591,
            true, null,
            onBackHandler = onAction,
        )
        BoxWithContent {
            LocksPageWrapper(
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
}
