/*
 * Declares the Retrofit endpoints behind MessageService. One call lists messages as
 * MessageMetaData, and the other loads a single Message whose id fills the {id} path segment.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.Message
import com.selvozo.models.MessageMetaData
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import sector.api.MessageService

interface UserMessagesNetworkDataSource : MessageService {

    @GET("/api/Account/GetUserMessages")
    override suspend fun getUserMessages(): ApiResult<ApiError, List<MessageMetaData>>

    @GET("/api/Account/GetUserMessage/{id}")
    override suspend fun getUserMessage(
        @Path("id") id: String
    ): ApiResult<ApiError, Message>
}
