/*
 * Carries a name and smsCode as navigation directions: actionId returns one fixed action id, and
 * arguments packs both strings into a Bundle under the keys "name" and "smsCode". Equality and
 * hash use both fields, so two instances holding equal strings compare equal.
 */
package app.settings.panel

import android.os.Bundle
import androidx.navigation.NavDirections

data class NavigateToLocationArgs(
    val name: String,
    val smsCode: String
) : NavDirections {
    override val actionId: Int
        get() = 2131297077

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing one returned Bundle leaves later
            // reads unaffected.
            val result = Bundle()
            result.putString("name", name)
            result.putString("smsCode", smsCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToLocationArgs) return false
        if (name != other.name) return false
        return smsCode == other.smsCode
    }

    override fun hashCode(): Int {
        val result = name.hashCode()
        return 31 * result + smsCode.hashCode()
    }

    override fun toString(): String =
        "NavigateToLocationAndDirectionsSettingsFragment(name=$name, smsCode=$smsCode)"
}
