package app.history.ui

import alert.NoConnectionAlert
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
    // Only a connection error gets the dedicated alert. Any other refresh error, including
    // non-HistoryLoadError ones, shows the generic alert, and both retry.
    if (androidxPagingLoadStateError is HistoryLoadError.ConnectionError) {
        NoConnectionAlert(textRes = R.string.errors_history_no_connection, onRetry = { pagingItems.retry() })
    } else {
        ErrorAlert(onRetry = { pagingItems.retry() })
    }
}
