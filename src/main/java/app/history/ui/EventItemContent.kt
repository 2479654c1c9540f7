package app.history.ui

import app.history.event.HistoryEventItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import com.selvozo.crow.history.ui.model.HistoryUiModel

/**
 * Draws one history event row. A null placeholder, or an item of any other model type, renders
 * nothing at this index.
 */
class EventItemContent(
    private val items: LazyPagingItems<HistoryUiModel>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Nothing changed since the last composition: skip this group
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (items[index] as? HistoryUiModel.HistoryEventItemModel)?.let {
                HistoryEventItem(it, null, index, composer, 8)
            }
        }
    }
}
