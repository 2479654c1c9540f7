/*
 * Retrofit declaration of EventHistoryService: a GET of the panel's event log, with the panel id
 * as a query parameter.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.Event
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query
import sector.api.EventHistoryService

interface LegacyHistoryNetworkDataSource : EventHistoryService {

    @GET("/api/Panel/GetLogs")
    override suspend fun getHistory(@Query("panelId") panelId: String): ApiResult<ApiError, List<Event>>
}
