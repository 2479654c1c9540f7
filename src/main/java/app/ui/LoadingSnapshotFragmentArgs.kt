/*
 * Holds the two navigation arguments for the loading-snapshot screen and rebuilds them from a
 * Bundle, requiring both string keys to be present and non-null.
 */
package app.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class LoadingSnapshotFragmentArgs(
    val photoCameraId: String,
    val roomName: String
) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LoadingSnapshotFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(LoadingSnapshotFragmentArgs::class.java.classLoader)
            val __photoCameraId: String?
            if (bundle.containsKey("photoCameraId")) {
                __photoCameraId = bundle.getString("photoCameraId")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (__photoCameraId == null) {
                    throw IllegalArgumentException("Argument \"photoCameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoCameraId\" is missing and does not have an android:defaultValue")
            }
            val __roomName: String?
            if (bundle.containsKey("roomName")) {
                __roomName = bundle.getString("roomName")
                if (__roomName == null) {
                    throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both strings passed their checks; a bundle with photoCameraId "c1"
            // but no roomName throws at the roomName check instead.
            return LoadingSnapshotFragmentArgs(__photoCameraId, __roomName)
        }
    }
}
