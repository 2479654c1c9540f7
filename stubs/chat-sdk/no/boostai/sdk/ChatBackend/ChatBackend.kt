// Stand-in for the chat SDK (package no.boostai.sdk), which no registry here serves: only the
// members the app calls. It connects to no chat service.
package no.boostai.sdk.ChatBackend

import kotlinx.serialization.json.JsonObject

/**
 * The chat session's settings: the chat service's domain, the filter values that pick its
 * answers and the payload sent along with the conversation.
 */
object ChatBackend {
    var domain: String = ""
    var filterValues: List<Any>? = null
    var customPayload: JsonObject? = null
}
