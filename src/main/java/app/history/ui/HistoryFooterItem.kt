package app.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.history.event.EventSpacer
import com.selvozo.crow.history.ui.model.HistoryUiModel

/**
 * Item content that shows a spacer when the entry at [index] is the footer.
 */
internal fun HistoryFooterItem(
    items: LazyPagingItems<HistoryUiModel>,
    index: Int
): @Composable LazyItemScope.() -> Unit = {
    val uiModel = items[index]
    when {
        // Only footers render; any other model, or null while its page is still loading, leaves
        // the item empty.
        uiModel is HistoryUiModel.HistoryFooter -> EventSpacer(
            index = index
        )
    }
}
