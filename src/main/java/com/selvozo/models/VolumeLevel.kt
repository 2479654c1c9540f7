/*
 * Pairs a SoundLevel with a text label, writes both to a Parcel, and returns the label from
 * toString.
 */
package com.selvozo.models

import android.os.Parcel
import android.os.Parcelable

class VolumeLevel(val id: SoundLevel, val label: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel: the SoundLevel first, then the label.
        id.writeToParcel(parcel, flags)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return label
    }

    companion object CREATOR : Parcelable.Creator<VolumeLevel> {
        override fun createFromParcel(parcel: Parcel): VolumeLevel {
            // If the parcel holds a null label, the !! throws here.
            return VolumeLevel(SoundLevel.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VolumeLevel?> {
            return arrayOfNulls(size)
        }
    }
}
