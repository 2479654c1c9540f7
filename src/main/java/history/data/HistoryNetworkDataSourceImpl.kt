/*
 * Serves panel history by loading the panel's events through selectByType and converting them to
 * EventDto. It returns either the whole list or one page. Each request reloads the list, and both
 * methods return only Success.
 */
package history.data

import app.demo.services.HistoryService.HistoryEventsInvoker
import app.demo.services.HistoryService.HistorySourceInvoker
import app.misc.selectByType
import com.selvozo.crow.history.data.model.EventDto
import com.selvozo.crow.history.data.model.HistoryPageDto
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource
import com.selvozo.models.Event
import com.selvozo.models.error.ApiError
import result.ApiResult

class HistoryNetworkDataSourceImpl : HistoryNetworkDataSource {
    private fun loadEventsForPanel(panelId: String): ArrayList<EventDto> {
        // The cast fails at once if the result is not a List; element types are checked only when
        // each event is read in map.
        @Suppress("UNCHECKED_CAST")
        val events = selectByType(
            panelId,
            HistoryEventsInvoker, HistorySourceInvoker,
        ) as List<Event>
        return ArrayList(events.map { event ->
            EventDto(
                eventTypes = event.eventType,
                user = event.user,
                channel = event.channel,
                lockName = event.lockName,
                time = event.time,
                userTranslationKey = event.userTranslationKey ?: "",
            )
        })
    }

    override suspend fun getHistory(panelId: String): ApiResult<ApiError, List<EventDto>> {
        val events = loadEventsForPanel(panelId)
        return ApiResult.Success(events)
    }

    override suspend fun getHistoryPage(
        panelId: String,
        pageSize: Int,
        page: Int,
    ): ApiResult<ApiError, HistoryPageDto> {
        val events = loadEventsForPanel(panelId)
        val totalEvents = events.size
        // Ceiling division: 25 events at pageSize 10 give 3 pages; a pageSize of 0 throws
        // ArithmeticException.
        val calculatedTotalPages = (totalEvents + pageSize - 1) / pageSize
        // Pages are 1-based: page 3 gives offset 20 and limit 25, so 5 events, while page 4 gives
        // offset 30 and an empty list; page 0 makes the offset negative and subList throws.
        val offset = (page - 1) * pageSize
        val limit = minOf(offset + pageSize, totalEvents)
        val selectedEvents = when {
            offset < totalEvents -> events.subList(offset, limit)
            else -> emptyList()
        }
        return ApiResult.Success(
            HistoryPageDto(
                events = selectedEvents,
                totalEvents = totalEvents,
                totalPages = calculatedTotalPages,
                pageSize = pageSize,
            ),
        )
    }
}
