/*
 * Retrofit declaration of CameraService's single call: a GET of the panel's cameras, with the
 * panel id as a query parameter.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCameras
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query
import sector.api.CameraService

interface CamerasNetworkDataSource : CameraService {

    @GET("/api/Panel/GetCameras")
    override suspend fun getCameras(@Query("panelId") panelId: String): ApiResult<ApiError, LanreDexCameras>
}
