package com.selvozo.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The sound level of a door lock. UNKNOWN stands for a level the lock did not report.
 */
enum class SoundLevel : Parcelable {
    UNKNOWN,
    DISABLED,
    LOW,
    HIGH;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SoundLevel> {
        override fun createFromParcel(parcel: Parcel): SoundLevel = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SoundLevel?> = arrayOfNulls(size)
    }
}
