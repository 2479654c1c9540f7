/*
 * Adds date headers to each paging snapshot of history events and widens the item type to
 * HistoryUiModel, so that footers can be added later.
 */
package app.history.viewmodel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import com.selvozo.crow.history.ui.model.HistoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A header is added at the very start of the list only once paging can load nothing more before
 * it.
 */
internal fun Flow<PagingData<HistoryUiModel.HistoryEventItemModel>>.withDateSeparators(): Flow<PagingData<HistoryUiModel>> {
    return map { pagingData ->
        pagingData
            .insertSeparators<HistoryUiModel.HistoryEventItemModel, HistoryUiModel>(
                TerminalSeparatorType.FULLY_COMPLETE,
                HistoryDateSeparatorFunction()
            )
    }
}
