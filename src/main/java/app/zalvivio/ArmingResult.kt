/*
 * Defines the three parcelable outcomes a PIN dialog can report, so any outcome can be placed in a
 * Bundle.
 */
package app.zalvivio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of an arming-code dialog interaction. */
sealed class ArmingResult : Parcelable {

    @Parcelize
    data object Cancelled : ArmingResult()

    @Parcelize
    data object Failure : ArmingResult()

    @Parcelize
    data object Success : ArmingResult()
}
