/*
 * Binds PushTokenService to Retrofit. Both calls are @FormUrlEncoded, so token, uuid and version
 * go as application/x-www-form-urlencoded fields rather than as a serialised body; unregisterToken
 * sends the token alone.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import sector.api.PushTokenService

interface PushTokenNetworkDataSource : PushTokenService {

    @FormUrlEncoded
    @POST("/api/Account/RegisterPushToken")
    override suspend fun registerPushTokenToServer(
        @Field("token") token: String,
        @Field("uuid") uuid: String,
        @Field("version") version: String,
    ): ApiResult<ApiError, Unit>

    @FormUrlEncoded
    @POST("/api/Account/UnregisterPushToken")
    override suspend fun unregisterToken(@Field("token") token: String): ApiResult<ApiError, Unit>
}
