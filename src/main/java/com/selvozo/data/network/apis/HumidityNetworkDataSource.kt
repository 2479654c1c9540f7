/*
 * Four humidity reads, each declared twice in the interface. One form is a Retrofit POST that
 * takes a PanelIDWrapper. The other is a same-named default method that takes the plain id, and
 * Kotlin picks between them by parameter type.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.HumidityAveragesDto
import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.data.dto.PropertyHumidityAverageDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.PropertyHumidityDTO
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import sector.api.HumidityService

/**
 * The humidity calls, beside the temperature ones: the panel id goes in the body wrapper. The
 * HumidityService calls wrap the id and make these.
 */
interface HumidityNetworkDataSource : HumidityService {

    /**
     * The property readings use the v2 route; the three averages use unversioned routes.
     */
    @POST("/api/v2/lanredex/humidity")
    suspend fun getPropertyHumidity(@Body panelId: PanelIDWrapper): ApiResult<ApiError, PropertyHumidityDTO>

    @POST("/api/lanredex/humidity/average")
    suspend fun getPropertyAverageHumidity(@Body panelId: PanelIDWrapper): ApiResult<ApiError, PropertyHumidityAverageDto>

    @POST("/api/lanredex/humidity/average/sections")
    suspend fun getSectionsAverageHumidity(@Body panelId: PanelIDWrapper): ApiResult<ApiError, HumidityAveragesDto>

    @POST("/api/lanredex/humidity/average/places")
    suspend fun getPlacesAverageHumidity(@Body panelId: PanelIDWrapper): ApiResult<ApiError, HumidityAveragesDto>

    /**
     * The argument is a PanelIDWrapper, so this resolves to the Retrofit overload and does not
     * call itself. The inferred return type must match the HumidityService signature for the
     * override to compile.
     */
    override suspend fun getPropertyHumidity(panelId: String) = getPropertyHumidity(PanelIDWrapper(panelId))

    override suspend fun getPropertyAverageHumidity(panelId: String) = getPropertyAverageHumidity(PanelIDWrapper(panelId))

    override suspend fun getSectionsAverageHumidity(panelId: String) = getSectionsAverageHumidity(PanelIDWrapper(panelId))

    override suspend fun getPlacesAverageHumidity(panelId: String) = getPlacesAverageHumidity(PanelIDWrapper(panelId))
}
