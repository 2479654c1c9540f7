/*
 * PIN actions that can be sent through bundles: arming commands that carry no data, and lock
 * commands that each carry a serial.
 */
package com.selvozo.crow.pin.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PinEvent : Parcelable {

    sealed class Arming : PinEvent() {

        @Parcelize
        data object Arm : Arming()

        @Parcelize
        data object ArmPartial : Arming()

        @Parcelize
        data object Disarm : Arming()
    }

    sealed class Locking(open val serial: String) : PinEvent() {

        @Parcelize
        class Lock(override val serial: String) : Locking(serial)

        @Parcelize
        class Unlock(override val serial: String) : Locking(serial)
    }
}
