/*
 * Carries the navigation arguments for the snapshot display screen and rebuilds them from a
 * Bundle. fromBundle reads four keys in a fixed order. It throws IllegalArgumentException at the
 * first key that is missing, or that holds null where null is not allowed.
 */
package app.snapshot

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisplaySnapshotFragmentArgs(
    val photoCameraId: String,
    val label: String?,
    val timestamp: String,
    val zone: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplaySnapshotFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks its values with this
            // class's loader.
            bundle.classLoader = DisplaySnapshotFragmentArgs::class.java.classLoader
            val __photoCameraId: String?
            if (bundle.containsKey("photoCameraId")) {
                __photoCameraId = bundle.getString("photoCameraId")
                if (__photoCameraId == null) {
                    throw IllegalArgumentException("Argument \"photoCameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoCameraId\" is missing and does not have an android:defaultValue")
            }
            // label must be present but may hold null, unlike the other three keys, which must be
            // both present and non-null.
            val __label: String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            // The value read from the key "timestamp" is kept in __datetime and becomes the
            // timestamp property.
            val __datetime: String?
            if (bundle.containsKey("timestamp")) {
                __datetime = bundle.getString("timestamp")
                if (__datetime == null) {
                    throw IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timestamp\" is missing and does not have an android:defaultValue")
            }
            val __zone: String?
            if (bundle.containsKey("zone")) {
                __zone = bundle.getString("zone")
                if (__zone == null) {
                    throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
            }
            // Checks run in declaration order. A bundle missing both photoCameraId and zone
            // therefore reports only photoCameraId.
            return DisplaySnapshotFragmentArgs(__photoCameraId, __label, __datetime, __zone)
        }
    }
}
