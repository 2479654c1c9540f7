/*
 * Binds setPanelSettings to a Retrofit POST that sends the PanelSettingsDto as the request body
 * and returns an ApiResult with no payload.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import settingsources.PanelSettingsDataSource

interface PanelSettingsNetworkDataSource : PanelSettingsDataSource {

    @POST("/api/Settings/SetPanelSettings")
    override suspend fun setPanelSettings(@Body dto: PanelSettingsDto): ApiResult<ApiError, Unit>
}
