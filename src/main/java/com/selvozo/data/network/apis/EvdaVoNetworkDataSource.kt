/*
 * Retrofit declarations of the smart plug calls behind SmartplugService: reading the plugs'
 * status, setting a plug's label, and switching one plug on or off.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.SetSmartplugLabelDto
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sector.api.SmartplugService

interface EvdaVoNetworkDataSource : SmartplugService {

    /**
     * The panel id goes as a query parameter, and the result is the panel's list of Smartplug.
     */
    @GET("/api/Panel/GetSmartplugStatus")
    override suspend fun getSmartPlugStatus(@Query("panelId") panelId: String): ApiResult<ApiError, List<Smartplug>>

    @POST("/api/Settings/SetSmartplugLabel")
    override suspend fun setSmartplugLabel(@Body request: SetSmartplugLabelDto): ApiResult<ApiError, Unit>

    /**
     * Off and on put both the panel id and the plug id in the path and send no body, unlike the
     * label call, which posts a DTO.
     */
    @POST("/api/panels/{panelId}/smartplugs/{plugId}/off")
    override suspend fun turnOff(@Path("panelId") panelId: String, @Path("plugId") plugId: String): ApiResult<ApiError, Unit>

    @POST("/api/panels/{panelId}/smartplugs/{plugId}/on")
    override suspend fun turnOn(@Path("panelId") panelId: String, @Path("plugId") plugId: String): ApiResult<ApiError, Unit>
}
