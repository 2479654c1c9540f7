/*
 * Holds the navigation argument for the settings screen and rebuilds it from a Bundle, which must
 * carry a non-null backButtonLabel string.
 */
package app.bramenia

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrameNiaSettingsFragmentArgs(val backButtonLabel : String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrameNiaSettingsFragmentArgs {
          bundle.setClassLoader(BrameNiaSettingsFragmentArgs::class.java.getClassLoader())
          val __backButtonLabel : String?
          if (bundle.containsKey("backButtonLabel")) {
            __backButtonLabel = bundle.getString("backButtonLabel")
            if (__backButtonLabel == null) {
              throw IllegalArgumentException("Argument \"backButtonLabel\" is marked as non-null but was passed a null value.")
            }
          } else {
            throw IllegalArgumentException("Required argument \"backButtonLabel\" is missing and does not have an android:defaultValue")
          }
          return BrameNiaSettingsFragmentArgs(__backButtonLabel)
        }
    }
}
