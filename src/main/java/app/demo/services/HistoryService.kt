/*
 * Serves event history from EventLog or EventLogCompat, chosen through selectByType by panel id,
 * sorted with EventTimeComparator.
 */
package app.demo.services

import app.misc.selectByType
import app.panel4.EventLog
import app.panel4.EventLogCompat
import app.panel4.EventTimeComparator
import sector.api.EventHistoryService
import result.ApiResult
import com.selvozo.models.Event
import com.selvozo.models.error.ApiError

class HistoryService:EventHistoryService {

    override suspend fun getHistory(panelId: String): ApiResult<ApiError, List<Event>> {
        return ApiResult.Success(selectByType(panelId, HistoryEventsInvoker,HistorySourceInvoker)) }

    object HistoryEventsInvoker: () -> List<Event> {
        /**
         * Both sources list the newest event first.
         */
        override fun invoke(): List<Event> { return EventLog.events.sortedWith(EventTimeComparator<Event>()) }
    }
    object HistorySourceInvoker: () -> List<Event> {
        override fun invoke(): List<Event> { return EventLogCompat.events.sortedWith(EventTimeComparator<Event>())

        }
    }

}
