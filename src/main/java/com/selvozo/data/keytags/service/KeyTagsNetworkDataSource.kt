/*
 * Binds KeyTagRepository to HTTP endpoints through Retrofit annotations. The endpoints read a
 * person's key tag status on a panel, start pairing with a StartPairingBodyDto body, and delete a
 * person's pairing. Retrofit generates the implementation, and each suspend call returns an
 * ApiResult parameterised by ApiError.
 */
package com.selvozo.data.keytags.service

import com.selvozo.data.keytags.model.KeyTagStatusModel
import com.selvozo.data.keytags.model.StartPairingBodyDto
import com.selvozo.models.error.ApiError
import app.keytags.repository.KeyTagRepository
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface KeyTagsNetworkDataSource : KeyTagRepository {

    @GET("/api/panels/{panelId}/persons/{personId}/keytag")
    override suspend fun getKeyTagStatus(
        @Path("panelId") panelId: String,
        @Path("personId") personId: String
    ): ApiResult<ApiError, KeyTagStatusModel>

    /**
     * The person to pair travels in the body rather than the path, unlike the other two calls.
     */
    @POST("/api/vs2/learnings/panels/{panelId}/Keytags")
    override suspend fun startPairing(
        @Path("panelId") panelId: String,
        @Body startPairingBodyDto: StartPairingBodyDto
    ): ApiResult<ApiError, Unit>

    @DELETE("/api/vs2/learnings/panels/{panelId}/persons/{personId}/keytags")
    override suspend fun removePairing(
        @Path("panelId") panelId: String,
        @Path("personId") personId: String
    ): ApiResult<ApiError, Unit>
}
