package com.selvozo.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Sound level of a door lock; [value] is the number the backend uses.
 */
enum class SoundLevel(val value: Int) : Parcelable {
    DISABLED(0),
    LOW(1),
    HIGH(2),
    UNKNOWN(-1);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SoundLevel> {
        override fun createFromParcel(parcel: Parcel): SoundLevel = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SoundLevel?> = arrayOfNulls(size)

        /** The level with the given backend number, UNKNOWN for any other. */
        fun from(value: Int?): SoundLevel = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
