/*
 * Carries the enabled and selected flags for one phone type and parcels them as two ints, 1 for
 * true and 0 for false.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable

data class PhoneTypeState(
    val enabled: Boolean,
    val selected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneTypeState> =
            object : Parcelable.Creator<PhoneTypeState> {
                // Any nonzero int reads back as true; enabled is read first because writeToParcel
                // writes it first.
                override fun createFromParcel(parcel: Parcel) = PhoneTypeState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<PhoneTypeState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
