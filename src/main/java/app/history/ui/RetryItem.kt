/*
 * Shows the error panel as an extra list row when loading another page fails, padded 24 dp
 * vertically; its button calls pagingItems.retry().
 */
package app.history.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.selvozo.crow.history.ui.model.HistoryUiModel
import app.history.HistoryLoadError

@Composable
fun RetryItem(
    state: HistoryLoadError,
    pagingItems: LazyPagingItems<HistoryUiModel>
) {
    showEmptyState(state = state, modifier = Modifier.padding(vertical = 24.dp), onRetry = { pagingItems.retry() })
}
