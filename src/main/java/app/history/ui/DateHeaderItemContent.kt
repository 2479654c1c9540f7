/*
 * Renders a PanelTimeHeader from a date item's panel time at the given index. For null, or any
 * other HistoryUiModel subtype, it emits nothing.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.history.event.PanelTimeHeader
import com.selvozo.crow.history.ui.model.HistoryUiModel

@Composable
fun DateHeaderItemContent(date: HistoryUiModel?, index: Int, pagingItems: LazyPagingItems<HistoryUiModel>) {
    (date as? HistoryUiModel.HistoryDateItemModel)?.let {
        PanelTimeHeader(it.panelTime, index = index)
    }
}
