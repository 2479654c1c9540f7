/*
 * Hosts the history list inside a pull-to-refresh box. The paging flow is collected into
 * LazyPagingItems, whose refresh state drives the indicator, and the pull gesture restarts that
 * same refresh. The rows come from historyListContent, which receives the receiver of the theme
 * context as its theme.
 */
package app.history.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvozo.crow.history.ui.model.HistoryUiModel
import app.theme2.ContentSlot as JupiterContext
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryScreen(
    pagingFlow: Flow<PagingData<HistoryUiModel>>,
    modifier: Modifier
) {
    JupiterContext {
        val theme = this
        val pagingItems = pagingFlow.collectAsLazyPagingItems()
        // Pulling calls refresh(), which puts the refresh state into Loading, so the indicator
        // stays visible until that load ends.
        val refreshing = pagingItems.loadState.refresh == LoadState.Loading
        val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { pagingItems.refresh() })
        Box(modifier = modifier.pullRefresh(pullRefreshState)) {
            LazyColumn(content = { historyListContent(theme = theme, pagingItems = pagingItems) })
            // Declared after the list inside the Box, so it draws above the rows at the top
            // centre.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
