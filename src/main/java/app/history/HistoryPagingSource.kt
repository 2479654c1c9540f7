/*
 * Loads pages of one panel's history events from the network data source and turns them into item
 * models for a paging list. Each load requests a page, maps the events to item models, then sets
 * timeline and time-display flags on each item by comparing its time with its neighbours in the
 * same page. Keys are plain 1-based page numbers; prevKey and nextKey come from the page number
 * and the reported total page count. A missing panel id or a failed request becomes a
 * HistoryLoadError inside LoadResult.Error rather than a thrown exception.
 */
package app.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import result.ApiResult
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource
import com.selvozo.crow.history.ui.model.HistoryUiModel
import com.selvozo.models.error.ApiError
import app.datetime.PanelStatus2
import app.datetime.PanelTime

class HistoryPagingSource(
    private val dataSource: HistoryNetworkDataSource,
    private val panelId: String?,
    private val panelTimeZone: PanelStatus2
) : PagingSource<Int, HistoryUiModel.HistoryEventItemModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryUiModel.HistoryEventItemModel> {
        // A null key means the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        // Without a panel id no request is sent at all.
        val currentPanelId = panelId ?: return LoadResult.Error(HistoryLoadError.MissingKeyError)

        // The page size is fixed at 40 whatever params.loadSize asks for.
        return when (val result = dataSource.getHistoryPage(currentPanelId, 40, page)) {
            is ApiResult.Success -> {
                val dto = result.value
                // mapNotNull drops events for which fromEvent gives null, so a page may hold fewer
                // than 40 items, and the neighbour checks below only see the kept ones.
                val historyUiItemModels = dto.events
                    .mapNotNull { event ->
                        HistoryUiModel.HistoryEventItemModel.fromEvent(event, panelTimeZone)
                    }

                val first = page == 1

                // Flags are set by mutating the models, comparing each item only with neighbours
                // in this page.
                historyUiItemModels.forEachIndexed { index, historyUiModel ->
                    if (index == 0) {
                        historyUiModel.showTimelineTop = !first
                        historyUiModel.showTimelineBottom = true
                        historyUiModel.showTime = true
                    } else {
                        // If the previous time fails to parse, no previous-neighbour flags are set
                        // for this item.
                        val previousDate =
                            PanelTime.PanelTimeFactory.parse(
                                historyUiItemModels[index - 1].time,
                                panelTimeZone
                            )
                        previousDate?.let {
                            // Example, all on one day at 10:00, 10:00, 11:00: the second item
                            // merges with the first, and the third shows its time with a top line;
                            // a new date shows the time without a top line.
                            if (historyUiModel.panelTime.isSameTime(it)) {
                                historyUiModel.mergedWithPrevious = true
                                historyUiModel.showTimelineTop = true
                            } else if (historyUiModel.panelTime.isSameDate(it)) {
                                historyUiModel.showTime = true
                                historyUiModel.showTimelineTop = true
                            } else {
                                historyUiModel.showTime = true
                            }
                        }
                    }
                    // A page's last item always draws its bottom line.
                    if (index == historyUiItemModels.lastIndex) {
                        historyUiModel.showTimelineBottom = true
                    } else {
                        val nextDate = PanelTime.PanelTimeFactory.parse(
                            historyUiItemModels[index + 1].time,
                            panelTimeZone
                        )
                        // A null parse leaves the bottom-line flags untouched; a different date
                        // leaves the bottom line off.
                        nextDate?.let {
                            if (historyUiModel.panelTime.isSameTime(it)) {
                                historyUiModel.mergedWithNext = true
                                historyUiModel.showTimelineBottom = true
                            } else if (historyUiModel.panelTime.isSameDate(it)) {
                                historyUiModel.showTimelineBottom = true
                            }
                        }
                    }
                }

                // Example: page 1 of 5 gives prevKey null and nextKey 2; page 3 of 3 gives prevKey
                // 2 and nextKey null.
                LoadResult.Page(
                    data = historyUiItemModels,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page + 1 <= dto.totalPages) page + 1 else null
                )
            }

            is ApiResult.Failure -> {
                // Only connection problems and timeouts keep a distinct error; every other
                // ApiError becomes UnknownLoadError.
                when (result.error) {
                    is ApiError.ConnectionProblem -> LoadResult.Error(HistoryLoadError.ConnectionError)
                    is ApiError.Timeout -> LoadResult.Error(HistoryLoadError.TimeoutError)
                    else -> LoadResult.Error(HistoryLoadError.UnknownLoadError)
                }
            }
        }
    }

    /**
     * Derives the key as prevKey + 1, else nextKey - 1; for example, an anchor page with prevKey 2
     * refreshes at page 3. It returns null when there is no anchor or neither key.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoryUiModel.HistoryEventItemModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            // The page holding the anchor position, or the nearest loaded page to it.
            val anchorPage = state.closestPageToPosition(anchorPosition)

            (anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1))
        }
    }
}
