/*
 * Holds the three navigation arguments of the message screen and rebuilds them from a Bundle.
 * fromBundle requires all three keys and throws IllegalArgumentException when one is missing or a
 * string value is null. hashCode and toString are written out by hand, and hashCode follows the
 * field order used in toString.
 */
package app.crow.message

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessageFragmentArgs(
  val messageId: String,
  val templateId: Int,
  val title: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageFragmentArgs {
      // The Bundle is given this class's loader before any value is read from it.
      bundle.setClassLoader(MessageFragmentArgs::class.java.classLoader)
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getString("messageId")
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __templateId : Int
      // Presence is checked first because getInt would silently return 0 for a missing key, and a
      // primitive Int cannot be null.
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getInt("templateId")
      } else {
        throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
      }
      // The constructor order is messageId, templateId, title, which differs from the order the
      // keys are read in.
      return MessageFragmentArgs(__messageId,
          __templateId,
          __title)
    }
  }

  // Hashes in the order messageId, title, templateId
  override fun hashCode(): Int {
    var result = messageId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + templateId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CrowMessageFragmentArgs(messageId=$messageId, title=$title, templateId=$templateId)"  }
}
