/*
 * Adds a footer item to the end of every paging snapshot in a flow of history UI models.
 */
package app.history.viewmodel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertFooterItem
import com.selvozo.crow.history.ui.model.HistoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The footer is added only once paging has reached the end of the list in every source, so it
 * never appears while more items can still load.
 */
internal fun Flow<PagingData<HistoryUiModel>>.withHistoryFooter(): Flow<PagingData<HistoryUiModel>> {
    return map { pagingData ->
        pagingData
            .insertFooterItem(TerminalSeparatorType.FULLY_COMPLETE, HistoryUiModel.HistoryFooter)
    }
}
