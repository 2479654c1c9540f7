package messages

import com.selvozo.models.Message
import com.selvozo.models.error.ApiError
import result.ApiResult
import sector.api.MessageService

/**
 * The inbox's messages: the list of the user's messages and each message in full, from the
 * message service (network or demo).
 */
class MessageRepository(val messageService: MessageService) {

    suspend fun getMessage(messageId: String): ApiResult<ApiError, Message> =
        messageService.getUserMessage(messageId)
}
