/*
 * Works out the date header, if any, that goes between two neighbouring history events; the paging
 * separator step calls it for each pair of items.
 */
package app.history.viewmodel

import com.selvozo.crow.history.ui.model.HistoryUiModel

// Puts a date header before the first event and wherever the day changes between two events
internal class HistoryDateSeparatorFunction :
    suspend (HistoryUiModel.HistoryEventItemModel?, HistoryUiModel.HistoryEventItemModel?) -> HistoryUiModel.HistoryDateItemModel? {

    override suspend fun invoke(
        previousItem: HistoryUiModel.HistoryEventItemModel?,
        currentItem: HistoryUiModel.HistoryEventItemModel?
    ): HistoryUiModel.HistoryDateItemModel? = when {
        // A null previous item means the start of the list, so the first event always gets a
        // header with its own date.
        previousItem == null && currentItem != null ->
            HistoryUiModel.HistoryDateItemModel(currentItem.panelTime)
        // If isSameDate reports different days, the header takes the later item's date. For
        // example, events on the 3rd then the 2nd get a header for the 2nd between them.
        previousItem != null && currentItem != null && !previousItem.panelTime.isSameDate(currentItem.panelTime) ->
            HistoryUiModel.HistoryDateItemModel(currentItem.panelTime)
        else -> null
    }
}
