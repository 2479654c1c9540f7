/*
 * Chooses what a failed first page load shows: a connection error gets the full error panel, any
 * other error an ErrorAlert; both call pagingItems.retry() to repeat the failed load.
 */
package app.history.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selvozo.crow.R
import com.selvozo.crow.history.ui.model.HistoryUiModel
import app.history.HistoryLoadError

@Composable
fun ErrorItem(
    errorState: LoadState.Error,
    pagingItems: LazyPagingItems<HistoryUiModel>
) {
    val androidxPagingLoadStateError = errorState.error
    if (androidxPagingLoadStateError is HistoryLoadError.ConnectionError) {
        showEmptyState(state = androidxPagingLoadStateError, modifier = Modifier, onRetry = { pagingItems.retry() })
    } else {
        ErrorAlert(retryAction = { pagingItems.retry() })
    }
}
