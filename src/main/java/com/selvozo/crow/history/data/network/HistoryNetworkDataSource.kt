/*
 * Declares the Retrofit endpoints for panel event history: one fetches a single page by size and
 * number, the other fetches the whole event list, and both wrap failures as ApiError inside
 * ApiResult.
 */
package com.selvozo.crow.history.data.network

import com.selvozo.crow.history.data.model.EventDto
import com.selvozo.crow.history.data.model.HistoryPageDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface HistoryNetworkDataSource {
    /**
     * Query names are sent exactly as written, so panelId is lower camel case while PageSize and
     * PageNumber start with a capital.
     */
    @GET("/api/v2/panel/logs")
    suspend fun getHistoryPage(
        @Query("panelId") panelId: String,
        @Query("PageSize") pageSize: Int,
        @Query("PageNumber") pageNumber: Int,
    ): ApiResult<ApiError, HistoryPageDto>

    @GET("/api/Panel/GetLogs")
    suspend fun getHistory(
        @Query("panelId") panelId: String,
    ): ApiResult<ApiError, List<EventDto>>
}
