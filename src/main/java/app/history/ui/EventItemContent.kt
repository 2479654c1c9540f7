/*
 * Renders a HistoryEventItem for an event model at the given index. For null, or any other
 * HistoryUiModel subtype, it emits nothing.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.history.event.HistoryEventItem
import com.selvozo.crow.history.ui.model.HistoryUiModel

@Composable
fun EventItemContent(event: HistoryUiModel?, index: Int, pagingItems: LazyPagingItems<HistoryUiModel>) {
    (event as? HistoryUiModel.HistoryEventItemModel)?.let {
        HistoryEventItem(it, index = index)
    }
}
