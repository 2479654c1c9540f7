package app.history.ui

import app.history.event.PanelTimeHeader
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import com.selvozo.crow.history.ui.model.HistoryUiModel

/**
 * Draws the date header for the item at index. A null placeholder, or an item that is not a
 * HistoryDateItemModel, draws nothing.
 */
class DateHeaderItemContent(
    private val items: LazyPagingItems<HistoryUiModel>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, flags: Int) {
        // Nothing changed since the last composition: skip this group
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (items[index] as? HistoryUiModel.HistoryDateItemModel)?.let {
                PanelTimeHeader(it.panelTime, null, index, composer, 8)
            }
        }
    }
}
