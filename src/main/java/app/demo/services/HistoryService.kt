package app.demo.services

import app.misc.selectByType
import app.panel4.EventLog
import app.panel4.EventLogCompat
import app.panel4.EventTimeComparator
import sector.api.EventHistoryService
import reflection.cache.ComparatorByKind
import result.ApiResult
import com.selvozo.models.Event
import com.selvozo.models.error.ApiError

class HistoryService:EventHistoryService {

    override suspend fun getHistory(panelId: String): ApiResult<ApiError, List<Event>> {
        // Always succeeds; the list comes from whichever event source selectByType picks for the
        // panel.
        return ApiResult.Success(selectByType(panelId, HistoryEventsInvoker,HistorySourceInvoker)) }

    object HistoryEventsInvoker: () -> List<Event> {
        /**
         * The two sources use different comparators, so the order of the same events can differ
         * between panel types.
         */
        override fun invoke(): List<Event> { return EventLog.events.sortedWith(ComparatorByKind()) }
    }
    object HistorySourceInvoker: () -> List<Event> {
        override fun invoke(): List<Event> { return EventLogCompat.events.sortedWith(EventTimeComparator())

        }
    }

}
