/*
 * Carries two navigation arguments for the lock settings screen: a lock ordering and an array of
 * default locks. fromBundle rebuilds them from a Bundle. It requires both keys and throws
 * IllegalArgumentException when either is missing or null. equals, hashCode and toString make the
 * arguments usable as values, with hashCode and toString working on the array's elements.
 */
package locksettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering
import java.io.Serializable

class LocksSettingsFragmentArgs(
    val lockOrdering: LockOrdering,
    val defaultOrdering: Array<Lock>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocksSettingsFragmentArgs) return false
        if (this.lockOrdering != other.lockOrdering) return false
        // Arrays are compared by reference, as a data class does
        if (this.defaultOrdering != other.defaultOrdering) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.lockOrdering.hashCode()
        // Combines the two hashes with the usual 31 multiplier; contentHashCode hashes the array's
        // elements in order, so two arrays holding equal locks in the same order hash alike.
        result = (result * 31) + this.defaultOrdering.contentHashCode()

        return result
    }

    override fun toString(): String {
        // contentToString prints the array's elements, such as [a, b], instead of the array's
        // identity.
        return "LocksSettingsFragmentArgs(lockOrdering=$lockOrdering, defaultOrdering=${defaultOrdering.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocksSettingsFragmentArgs {
            // Sets the class loader so the bundle can turn stored objects back into this app's own
            // classes before any value is read.
            bundle.classLoader = LocksSettingsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("lockOrdering").not()) {
                throw IllegalArgumentException("Required argument \"lockOrdering\" is missing and does not have an android:defaultValue")
            } else {
                // Chooses a read path by whether LockOrdering implements Parcelable; both paths
                // read the value with bundle.get and cast it.
                val isAssignable = Parcelable::class.java.isAssignableFrom(LockOrdering::class.java)
                val type: Class<LockOrdering> = LockOrdering::class.java
                val lockOrdering: LockOrdering =
                    if (isAssignable) {
                        bundle.get("lockOrdering") as LockOrdering?
                            ?: throw IllegalArgumentException("Argument \"lockOrdering\" is marked as non-null but was passed a null value.")
                    } else {
                        // Throws when LockOrdering is neither Parcelable nor Serializable.
                        if (!Serializable::class.java.isAssignableFrom(LockOrdering::class.java)) {
                            throw UnsupportedOperationException(
                                type.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.get("lockOrdering") as LockOrdering?
                            ?: throw IllegalArgumentException("Argument \"lockOrdering\" is marked as non-null but was passed a null value.")
                    }
                if (bundle.containsKey("defaultOrdering")) {
                    val parcelableArray = bundle.getParcelableArray("defaultOrdering")
                    if (parcelableArray != null) {
                        // Casts every element of the parcelable array to Lock, so an element of
                        // another type throws ClassCastException; an empty array gives an empty
                        // defaultOrdering.
                        val defaultOrdering = parcelableArray.map { it as Lock }.toTypedArray()
                        return LocksSettingsFragmentArgs(lockOrdering, defaultOrdering)
                    } else {
                        throw IllegalArgumentException("Argument \"defaultOrdering\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"defaultOrdering\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
