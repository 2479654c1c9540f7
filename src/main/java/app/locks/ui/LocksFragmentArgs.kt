/*
 * Navigation arguments for the locks screen, carrying one admin-rights flag that fromBundle reads
 * back from a Bundle.
 */
package app.locks.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LocksFragmentArgs(
    public val hasAdminRights: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LocksFragmentArgs {
            bundle.setClassLoader(LocksFragmentArgs::class.java.classLoader);
            // A missing key yields false, the same default as the constructor, so a screen opened
            // without arguments has no admin rights.
            val hasAdminRights = if (bundle.containsKey("hasAdminRights")) {
                bundle.getBoolean("hasAdminRights")
            } else {
                false
            }
            return LocksFragmentArgs(hasAdminRights)
        }
    }
}
