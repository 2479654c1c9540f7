/*
 * Rebuilds the settings destination's one argument from a navigation bundle; a missing or null
 * "name" fails with IllegalArgumentException instead of yielding a null title.
 */
package panel

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's argument: the name shown as its title. */
data class PanelSettingsFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PanelSettingsFragmentArgs {
            bundle.setClassLoader(PanelSettingsFragmentArgs::class.java.classLoader)
            val name = requireNotNull(bundle.getString("name")) { "Required argument \"name\" is missing" }
            return PanelSettingsFragmentArgs(name)
        }
    }
}
