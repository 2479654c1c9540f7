package app.history.viewmodel

import app.history.HistoryPagingSource

// Creates a paging source for the current panel fields and remembers it so it can be invalidated
internal fun HistoryViewModel.createHistoryPagingSource(): HistoryPagingSource {
    // The snapshot is read once here; later panel changes reach it only through invalidation.
    val (panelId, panelState) = panelFields.value
    return HistoryPagingSource(networkDataSource, panelId, panelState).also { historyRepository = it }
}
