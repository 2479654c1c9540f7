/*
 * Declares the Retrofit endpoints behind TemperatureService for a panel's temperatures and their
 * averages. Only getTemperatures passes the panel id as a query parameter. The other four calls
 * POST a PanelIDWrapper body even though they only read data, and the average calls return DTOs
 * rather than models.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.data.dto.PropertyTemperatureAverageDto
import com.selvozo.data.dto.TemperatureAveragesDto
import com.selvozo.models.Temperature
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexTemperatures
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import sector.api.TemperatureService

interface TemperatureNetworkDataSource : TemperatureService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the leading-slash paths below replace that path.
     */
    @GET("Panel/GetTemperatures")
    override suspend fun getTemperatures(
        @Query("panelId") panelId: String
    ): ApiResult<ApiError, List<Temperature>>

    @POST("/api/v2/lanredex/temperatures")
    override suspend fun getLanreDexTemperatures(
        @Body panelIDWrapper: PanelIDWrapper
    ): ApiResult<ApiError, LanreDexTemperatures>

    @POST("/api/lanredex/temperatures/average")
    override suspend fun getPropertyAverageTemperatures(
        @Body panelId: PanelIDWrapper
    ): ApiResult<ApiError, PropertyTemperatureAverageDto>

    @POST("/api/lanredex/temperatures/average/sections")
    override suspend fun getSectionsAverageTemperatures(
        @Body panelId: PanelIDWrapper
    ): ApiResult<ApiError, TemperatureAveragesDto>

    @POST("/api/lanredex/temperatures/average/places")
    override suspend fun getPlacesAverageTemperature(
        @Body panelId: PanelIDWrapper
    ): ApiResult<ApiError, TemperatureAveragesDto>

}
