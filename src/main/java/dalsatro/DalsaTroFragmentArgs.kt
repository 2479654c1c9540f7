/*
 * Rebuilds the destination's single string argument from a navigation Bundle.
 */
package dalsatro

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's argument: the name shown as its title. */
data class DalsaTroFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalsaTroFragmentArgs {
            // Set before reading, so the bundle unparcels with this class's loader.
            bundle.setClassLoader(DalsaTroFragmentArgs::class.java.classLoader)
            // A missing or null name throws IllegalArgumentException with this message.
            val name = requireNotNull(bundle.getString("name")) { "Required argument \"name\" is missing" }
            return DalsaTroFragmentArgs(name)
        }
    }
}
