package com.selvozo.models.lanredex

import Sd.f_2
import Sd.g_2

import android.os.Parcel
import android.os.Parcelable

/**
 * A missing Status decodes as "NotSupported" and a missing Sound as null.
 */
@g_2(generateAdapter = true)
data class Chime(
    @f_2(name = "Status") val status: String = "NotSupported",
    @f_2(name = "Sound") val soundKey: String? = null,
) : Parcelable {
    /**
     * The write order must match createFromParcel, which reads status then soundKey.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(soundKey)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Chime> {
        /**
         * The non-null assertion holds because status is never null when written.
         */
        override fun createFromParcel(parcel: Parcel): Chime = Chime(
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<Chime?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chime> = Creator()
    }
}
