/*
 * Retrofit declarations of ArmingService. Arm, disarm and partial arm each post the same
 * ArmStatusRequestDto, the panel id and a nullable pin, to their own path.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import sector.api.ArmingService

interface PanelArmingNetworkDataSource : ArmingService {

    /**
     * The three calls differ only in their path, so the action is picked by which method is
     * called.
     */
    @POST("/api/Panel/Arm")
    override suspend fun arm(@Body request: ArmStatusRequestDto): ApiResult<ApiError, Unit>

    @POST("/api/Panel/Disarm")
    override suspend fun disarm(@Body request: ArmStatusRequestDto): ApiResult<ApiError, Unit>

    @POST("/api/Panel/PartialArm")
    override suspend fun partialArm(@Body request: ArmStatusRequestDto): ApiResult<ApiError, Unit>
}
