/*
 * Immutable value holder for chat settings and a chat-clearing flag.
 */
package chat.tracking

data class ChatConfigData(
    val domain: String,
    val language: String,
    val filter: ArrayList<Any>,
    val phoneNumber: String,
    val shouldClearChat: Boolean,
)
