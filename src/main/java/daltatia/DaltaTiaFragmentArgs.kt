/*
 * Reads this destination's one argument, name, out of a navigation Bundle into a value object.
 */
package daltatia

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's argument: the name shown as its title. */
data class DaltaTiaFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DaltaTiaFragmentArgs {
            bundle.setClassLoader(DaltaTiaFragmentArgs::class.java.classLoader)
            // requireNotNull throws IllegalArgumentException with this message when name is absent
            // or stored as null.
            val name = requireNotNull(bundle.getString("name")) { "Required argument \"name\" is missing" }
            return DaltaTiaFragmentArgs(name)
        }
    }
}
