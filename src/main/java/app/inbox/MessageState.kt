/*
 * Holds one message's display state, deriving a clickable link and greeting lines from body.
 * Equality, hashing and toString use only the constructor fields, so the derived values follow
 * from body.
 */
package app.inbox

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.selvozo.models.Body

class MessageState(
  val subject: String?,
  val body: Body?,
  val isRead: Boolean,
  val templateId: Int,
  val createdDate: String?,
  val unreadMessages: Int
) {

  // region Data

  val bodyText: Spanned? = run {
    val url = body?.url
    val displayUrl = body?.displayUrl

    if (url != null && displayUrl != null)
      // Both url and displayUrl must be non-null; the href gets a '//' prefix and displayUrl
      // becomes the link text, otherwise bodyText is null and hasBodyLink false.
      HtmlCompat.fromHtml("<a href='//$url'>$displayUrl</a>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    else null
  }

  val hasBodyLink = bodyText != null

  val greetingLine1 = body?.greetingl1

  val hasGreetingLine1 = greetingLine1 != null

  val greetingLine2 = body?.greetingl2

  val hasGreetingLine2 = greetingLine2 != null

  val isTemplateOne = templateId == 1
  // endregion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageState) return false

    if (subject != other.subject) return false
    if (isRead != other.isRead) return false
    if (templateId != other.templateId) return false
    if (createdDate != other.createdDate) return false
    if (unreadMessages != other.unreadMessages) return false
    if (body != other.body) return false

    return true
  }

  override fun hashCode(): Int {
    // A null subject, createdDate or body hashes to 0 through Kotlin's nullable hashCode.
    var result = subject.hashCode()
    result = 31 * result + isRead.hashCode()
    result = 31 * result + templateId
    result = 31 * result + createdDate.hashCode()
    result = 31 * result + unreadMessages
    result = 31 * result + body.hashCode()
    return result
  }

  override fun toString(): String {
    return "MessageState(subject=$subject, isRead=$isRead, templateId=$templateId, createdDate=$createdDate, unreadMessages=$unreadMessages, body=$body)"
  }

}
