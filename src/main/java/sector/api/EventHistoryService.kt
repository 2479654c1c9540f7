/*
 * Declares a suspend call that fetches a panel's event list by panel id.
 */
package sector.api

import com.selvozo.models.Event
import com.selvozo.models.error.ApiError
import result.ApiResult

interface EventHistoryService {
    suspend fun getHistory(panelId: String): ApiResult<ApiError, List<Event>>
}
