/*
 * Carries the challenge and answer navigation arguments and rebuilds them from a Bundle. Both keys
 * must be present and hold non-null strings, otherwise fromBundle throws IllegalArgumentException
 * naming the argument.
 */
package app.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SecurityQuestion2FragmentArgs(
  val challenge: String,
  val answer: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecurityQuestion2FragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(SecurityQuestion2FragmentArgs::class.java.classLoader)
      val challenge: String
      // A key that is present with a null value and a key that is missing fail with different
      // messages.
      if (bundle.containsKey("challenge")) {
        challenge = bundle.getString("challenge")
          ?: throw IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue")
      }

      val answer: String
      if (bundle.containsKey("answer")) {
        answer = bundle.getString("answer")
          ?: throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }

      return SecurityQuestion2FragmentArgs(challenge, answer)
    }
  }
}
