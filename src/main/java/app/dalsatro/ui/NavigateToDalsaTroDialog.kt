/*
 * Navigation action to the consent dialog, carrying the flow that opened it and the consent value.
 * Its arguments getter packs both into a new Bundle under the keys "dalsaTroFlow" and
 * "dalsaTroGranted". Each value is stored as Parcelable if its declared class implements that,
 * else as Serializable, else the getter throws. Equals and hashCode cover both fields, so equal
 * directions compare equal.
 */
package app.dalsatro.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import java.io.Serializable

class NavigateToDalsaTroDialog(
    val dalsaTroFlow: DalsaTroFlow,
    val dalsaTroGranted: DalsaTro
) : NavDirections {

    /**
     * The getter returns the same action resource on every read, and it is resolved against the
     * navigation graph.
     */
    override val actionId: Int
        get() = R.id.navigateToDalsaTroDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // For an enum type this check fails and the value falls to the Serializable branch,
            // because every enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
                result.putParcelable("dalsaTroFlow", dalsaTroFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
                result.putSerializable("dalsaTroFlow", dalsaTroFlow as Serializable)
            } else {
                throw UnsupportedOperationException(DalsaTroFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key "dalsaTroGranted" holds a DalsaTro value, and the destination must
            // read that same key.
            if (Parcelable::class.java.isAssignableFrom(DalsaTro::class.java)) {
                result.putParcelable("dalsaTroGranted", dalsaTroGranted as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DalsaTro::class.java)) {
                result.putSerializable("dalsaTroGranted", dalsaTroGranted as Serializable)
            } else {
                throw UnsupportedOperationException(DalsaTro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToDalsaTroDialog) return false
        if (this.dalsaTroFlow != other.dalsaTroFlow) return false
        if (this.dalsaTroGranted != other.dalsaTroGranted) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dalsaTroFlow.hashCode()
        // Combines both hashes as 31 times the flow hash plus the consent hash.
        result = 31 * result + dalsaTroGranted.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToDalsaTroDialog(dalsaTroFlow=$dalsaTroFlow, dalsaTroGranted=$dalsaTroGranted)"
    }
}
