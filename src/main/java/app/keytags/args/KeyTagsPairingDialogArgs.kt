/*
 * Holds the two string arguments a navigation destination needs, a person id and a user name, and
 * rebuilds them from a Bundle. fromBundle reads each key in turn and throws
 * IllegalArgumentException when a key is absent or holds null, so every instance it returns has
 * both values. Equality and hashing use both fields by value, so two instances read from bundles
 * with the same strings are equal.
 */
package app.keytags.args

import android.os.Bundle
import androidx.navigation.NavArgs

class KeyTagsPairingDialogArgs(
    val personId: String,
    val userName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KeyTagsPairingDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = KeyTagsPairingDialogArgs::class.java.classLoader
            // personId is checked before userName, so a bundle missing both keys reports only
            // personId.
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            return KeyTagsPairingDialogArgs(__personId, __userName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyTagsPairingDialogArgs) return false

        if (personId != other.personId) return false
        if (userName != other.userName) return false
        return true
    }

    /**
     * Mixes the two field hashes with the multiplier 31. For example, personId hash h1 and
     * userName hash h2 give 31 * h1 + h2, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = personId.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyTagsPairingDialogFragmentArgs(" +
                "personId=$personId, " +
                "userName=$userName" +
                ")"
    }
}
