/*
 * Retrofit declarations of LockService: one read of the panel's lock statuses and two settings
 * writes, each posting its own DTO.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.settings.LockLanguageDto
import com.selvozo.data.dto.settings.LockSettingsDto
import com.selvozo.models.Lock
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import sector.api.LockService

interface LocksNetworkDataSource : LockService {

    /**
     * The panel id goes as a query parameter, and the result lists every lock status the server
     * returns.
     */
    @GET("/api/Panel/GetLockStatus")
    override suspend fun getLockStatuses(@Query("panelId") panelId: String): ApiResult<ApiError, List<Lock>>

    @POST("/api/Settings/SetLockLanguage")
    override suspend fun setLockLanguage(@Body request: LockLanguageDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/SetLockSettings")
    override suspend fun setLockSettings(@Body request: LockSettingsDto): ApiResult<ApiError, Unit>
}
