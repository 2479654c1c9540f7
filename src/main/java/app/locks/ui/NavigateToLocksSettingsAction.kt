/*
 * Navigation directions to the locks settings screen; reading arguments packs the chosen ordering
 * and the default lock order into a Bundle.
 */
package app.locks.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering
import java.io.Serializable

data class NavigateToLocksSettings(
    val lockOrdering: LockOrdering,
    val defaultOrdering: Array<out Lock>,
) : NavDirections {
    /**
     * A fixed generated action id that must match the navigation graph.
     */
    override public val actionId: Int
        get() = 2131297079

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class LockOrdering, not on the runtime value.
            // Parcelable wins over Serializable, and if it is neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(LockOrdering::class.java)) {
                result.putParcelable("lockOrdering", this.lockOrdering as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LockOrdering::class.java)) {
                result.putSerializable("lockOrdering", this.lockOrdering as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LockOrdering::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Passing the array here requires Lock to be Parcelable.
            result.putParcelableArray("defaultOrdering", this.defaultOrdering)
            return result
        }

}
