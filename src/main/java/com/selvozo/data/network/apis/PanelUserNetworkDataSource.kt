/*
 * Binds PanelUserService to Retrofit: each of its three calls posts its own dto as the request
 * body to a separate Settings endpoint. Each yields an ApiResult with no payload, so the caller
 * learns only success or an ApiError.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import sector.api.PanelUserService

interface PanelUserNetworkDataSource : PanelUserService {

    @POST("/api/Settings/AddPanelUser")
    override suspend fun addUser(@Body addPanelUser: AddPanelUserDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/DeactivatePanelUser")
    override suspend fun deactivateUser(@Body deactivateUser: DeactivatePanelUserDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/DeletePanelUser")
    override suspend fun deleteUser(@Body deletePanelUser: DeletePanelUserDto): ApiResult<ApiError, Unit>
}
