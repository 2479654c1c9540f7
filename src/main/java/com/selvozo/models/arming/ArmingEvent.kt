/*
 * Defines three arming commands as parcelable singletons, each with a fixed integer id. fromId
 * turns an id back into its object and throws IllegalArgumentException for any other value.
 */
package com.selvozo.models.arming

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ArmingEvent(val id: Int) : Parcelable {
    @Parcelize
    object Arm : ArmingEvent(0)

    @Parcelize
    object ArmPartial : ArmingEvent(1)

    @Parcelize
    object Disarm : ArmingEvent(2)

    companion object {
        fun fromId(id: Int): ArmingEvent {
            return when (id) {
                Arm.id -> Arm
                ArmPartial.id -> ArmPartial
                Disarm.id -> Disarm
                else -> throw IllegalArgumentException(
                    """Invalid value $id passed as ArmingEvent"""
                )
            }
        }
    }
}
