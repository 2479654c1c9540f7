/*
 * Maps an ApiResult holding a Message to a MessageState with the same six fields, giving null when
 * getOrNull yields no message. A null argument fails the non-null cast.
 */
package app.crow.message

import com.selvozo.models.Message
import app.inbox.MessageState
import result.ApiResult

object MessageToItemMapper : Function1<Any?, MessageState?> {

    override fun invoke(p1: Any?): MessageState? {
        return ((p1 as ApiResult<*, *>).getOrNull() as Message?)?.let { message ->
            MessageState(
                message.subject,
                message.body,
                message.isRead,
                message.templateId,
                message.createdDate,
                message.unreadMessages
            )
        }
    }
}
