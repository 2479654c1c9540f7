/*
 * Stubs MessageService: the message list is always an empty Success, and fetching any single
 * message fails with Unauthorized, whatever messageId holds.
 */
package app.demo.services

import com.selvozo.models.Message
import com.selvozo.models.MessageMetaData
import com.selvozo.models.error.ApiError
import result.ApiResult
import sector.api.MessageService

class DemoMessageService : MessageService {
    override suspend fun getUserMessages(): ApiResult<ApiError, List<MessageMetaData>> {
        val result = emptyList<MessageMetaData>()
        return ApiResult.Success(result)
    }

    override suspend fun getUserMessage(messageId: String): ApiResult<ApiError, Message> {
        val error = ApiError.Unauthorized("")
        return ApiResult.Failure(error)
    }
}
