/*
 * Groups the enabled and selected flags for the mobile, home and work types with an open mode and
 * an optional index, and parcels them. Each nested PhoneTypeState writes its own two ints straight
 * into the same Parcel, so CREATOR must read everything back in the written order: mobile, home,
 * work, mode name, then the index.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable

data class PhoneTypeStates(
    val mobile: PhoneTypeState,
    val home: PhoneTypeState,
    val work: PhoneTypeState,
    val mode: OpenMode,
    val index: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mobile.writeToParcel(parcel, flags)
        home.writeToParcel(parcel, flags)
        work.writeToParcel(parcel, flags)
        parcel.writeString(mode.name)
        // A 0 flag stands for a null index; for index 2 the Parcel gets 1 and then 2.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneTypeStates> =
            object : Parcelable.Creator<PhoneTypeStates> {
                override fun createFromParcel(parcel: Parcel) = PhoneTypeStates(
                    PhoneTypeState.CREATOR.createFromParcel(parcel),
                    PhoneTypeState.CREATOR.createFromParcel(parcel),
                    PhoneTypeState.CREATOR.createFromParcel(parcel),
                    OpenMode.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int): Array<PhoneTypeStates?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
