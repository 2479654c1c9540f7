/*
 * Fills the history LazyColumn from paging items. It adds a title row, then a status row chosen by
 * the refresh load state, then the history rows when the list has content and refresh has not
 * failed, then a row for the append state. Date items become sticky headers with a spacer, while
 * event items and the footer become plain rows.
 */
package app.history.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selvozo.crow.history.ui.model.HistoryUiModel
import app.history.HistoryLoadError
import app.theme2.AppTheme

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.historyListContent(
    theme: AppTheme,
    pagingItems: LazyPagingItems<HistoryUiModel>
) {
    item { HeaderItem(theme = theme) }
    val count = pagingItems.itemCount
    // A list holding nothing but the footer counts as empty
    val isEmpty = count < 1 || (count == 1 && pagingItems.peek(0) is HistoryUiModel.HistoryFooter)
    val refresh = pagingItems.loadState.refresh
    if (refresh is LoadState.Loading) {
        item { HistoryLoadingItem() }
    } else if (refresh is LoadState.Error) {
        item { ErrorItem(errorState = refresh, pagingItems = pagingItems) }
    } else if (refresh is LoadState.NotLoading && isEmpty) {
        item { HistoryEmptyItem() }
    }
    // A failed refresh hides all history rows, even ones already loaded, and leaves only the error
    // row.
    if (!isEmpty && pagingItems.loadState.refresh !is LoadState.Error) {
        for (index in 0 until count) {
            // peek reads an item without asking paging to load more. The row lambdas use
            // pagingItems[index], which records the access when the row is composed, so later
            // pages load as the user scrolls. A null placeholder adds no row.
            val model = pagingItems.peek(index) ?: continue
            // When the newest entry is not from today, a header for the current time goes first
            if (index == 0 && model is HistoryUiModel.HistoryDateItemModel && !model.panelTime.isToday()) {
                stickyHeader { StickyDateHeader(index = index) }
                item { TodayHeaderSpacer() }
            }
            when (model) {
                is HistoryUiModel.HistoryDateItemModel -> {
                    item { DateHeaderSpacer() }
                    stickyHeader { DateHeaderItemContent(date = pagingItems[index], index = index, pagingItems = pagingItems) }
                }
                is HistoryUiModel.HistoryEventItemModel -> {
                    item { EventItemContent(event = pagingItems[index], index = index, pagingItems = pagingItems) }
                }
                is HistoryUiModel.HistoryFooter -> {
                    item(content = HistoryFooterItem(pagingItems, index))
                }
                else -> {}
            }
        }
    }
    val append = pagingItems.loadState.append
    // LoadState.Loading is a single object, so the equality check matches any append in progress.
    if (append == LoadState.Loading) {
        item { HistoryAppendLoadingItem() }
    } else if (append is LoadState.Error) {
        // Only HistoryLoadError failures get a retry row; any other append error adds nothing.
        val appendError = append.error as? HistoryLoadError
        if (appendError != null) {
            item { RetryItem(state = appendError, pagingItems = pagingItems) }
        }
    }
}
