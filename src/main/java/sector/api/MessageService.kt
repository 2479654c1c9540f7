/*
 * Declares message reads: the list returns only MessageMetaData entries, and a full Message is
 * fetched separately by its id.
 */
package sector.api

import com.selvozo.models.Message
import com.selvozo.models.MessageMetaData
import com.selvozo.models.error.ApiError
import result.ApiResult

interface MessageService {
    suspend fun getUserMessage(messageId: String): ApiResult<ApiError, Message>

    suspend fun getUserMessages(): ApiResult<ApiError, List<MessageMetaData>>
}
