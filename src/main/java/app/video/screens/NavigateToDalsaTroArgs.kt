/*
 * Navigation directions carrying a DalsaTroFlow and a DalsaTro to the action named by actionId.
 * Every read of arguments builds a fresh Bundle. Each value is stored as Parcelable when its class
 * implements it, otherwise as Serializable, and UnsupportedOperationException is thrown when it is
 * neither. Both equals and hashCode depend on the two fields together.
 */
package app.video.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import java.io.Serializable

/**
 * Navigation action to the consent dialog. It carries both values under the keys
 * "dalsaTroFlow" and "dalsaTroGranted".
 */
public data class NavigateToDalsaTroArgs(
    public val dalsaTroFlow: DalsaTroFlow,
    public val dalsaTroGranted: DalsaTro,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.videoFragment_passive_to_dalsaTroDialog

    public override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tested first, so a class implementing both interfaces is stored as
            // Parcelable. The outcome depends only on the class, so it is the same on every read.
            if (Parcelable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
                bundle.putParcelable("dalsaTroFlow", this.dalsaTroFlow as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
                    throw UnsupportedOperationException("${DalsaTroFlow::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable(
                    "dalsaTroFlow",
                    this.dalsaTroFlow as Serializable,
                )
            }
            // Same rule as for dalsaTroFlow; a failure here still throws even though the first
            // value was already added.
            if (Parcelable::class.java.isAssignableFrom(DalsaTro::class.java)) {
                bundle.putParcelable("dalsaTroGranted", this.dalsaTroGranted as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DalsaTro::class.java)) {
                    throw UnsupportedOperationException("${DalsaTro::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable(
                    "dalsaTroGranted",
                    this.dalsaTroGranted as Serializable,
                )
            }
            return bundle
        }

    public override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) {
        } else {
            if (other !is NavigateToDalsaTroArgs) {
                return false
            } else {
                // Fields are compared by reference, so two directions are equal only when they
                // hold the very same flow and granted objects. A mismatch in the flow returns at
                // once without checking the second field.
                if (this.dalsaTroFlow !== other.dalsaTroFlow) {
                    return false
                } else {
                    if (this.dalsaTroGranted !== other.dalsaTroGranted) {
                        result = false
                    }
                }
            }
        }
        return result
    }

    public override fun hashCode(): Int {
        // The two hashes are combined so that order matters. A flow hash of 2 and a granted hash
        // of 5 give 2*31+5 = 67, while the reverse gives 5*31+2 = 157.
        return (this.dalsaTroFlow.hashCode() * 31) + this.dalsaTroGranted.hashCode()
    }

    public override fun toString(): String {
        return "NavigateToDalsaTroDialog(dalsaTroFlow=${this.dalsaTroFlow}, dalsaTroGranted=${this.dalsaTroGranted})"
    }
}
