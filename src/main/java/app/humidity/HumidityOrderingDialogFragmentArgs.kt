/*
 * Carries the two navigation arguments for the ordering dialog, an array of sections and the
 * orderByRoom flag, and rebuilds them from a Bundle. Equality, hashing and the text form go
 * through java.util.Arrays, so the array is compared and printed by content rather than by
 * reference.
 */
package app.humidity

import android.os.Bundle

import androidx.navigation.NavArgs

import com.selvozo.models.lanredex.SectionHumidityDTO

import java.util.Arrays

class HumidityOrderingDialogFragmentArgs(val data: Array<SectionHumidityDTO>, val orderByRoom: Boolean) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || HumidityOrderingDialogFragmentArgs::class.java != other.javaClass) {
            return false
        }
        val args = other as HumidityOrderingDialogFragmentArgs
        return Arrays.equals(this.data, args.data) && this.orderByRoom == args.orderByRoom
    }

    override fun hashCode(): Int {
        // Stays consistent with equals by using the array's content hash. An empty array hashes to
        // 1, so with orderByRoom true the result is 1 * 31 + 1231 = 1262.
        return Arrays.hashCode(this.data) * 31 + this.orderByRoom.hashCode()
    }

    override fun toString(): String {
        return "HumidityOrderingDialogFragmentArgs(data=" + Arrays.toString(this.data) + ", orderByRoom=" + this.orderByRoom + ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HumidityOrderingDialogFragmentArgs {
            // Set before reading so the section parcelables are unmarshalled with this class's
            // loader.
            bundle.classLoader = HumidityOrderingDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val parcelableArray = bundle.getParcelableArray("data")
            val data: Array<SectionHumidityDTO>
            if (parcelableArray != null) {
                // Copies into a typed array one element at a time. An element of another type
                // fails with a ClassCastException.
                data = Array(parcelableArray.size) { i -> parcelableArray[i] as SectionHumidityDTO }
            } else {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            if (bundle.containsKey("orderByRoom")) {
                return HumidityOrderingDialogFragmentArgs(data, bundle.getBoolean("orderByRoom"))
            }
            throw IllegalArgumentException("Required argument \"orderByRoom\" is missing and does not have an android:defaultValue")
        }
    }
}
