/*
 * Navigation direction to the changed planned date destination, carrying whether the slot is
 * booked.
 */
package app.addcontact.compose

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToChangedPlannedDateDirection(
    val isBooked: Boolean
) : NavDirections {
    override val actionId = R.id.to_changed_planned_date
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key "isBooked" must match the destination's argument name; a new Bundle is built
            // on every read.
            result.putBoolean("isBooked", this.isBooked)
            return result
        }

    override fun toString(): String =
        "ActionPlannedInstallationFragmentToChangedPlannedDateFragment(isBooked=$isBooked)"
}
