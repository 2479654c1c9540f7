/*
 * Holds a status and an optional sound key that are read from the JSON fields "Status" and
 * "Sound". When fields are missing, the defaults "NotSupported" and null apply. The Parcelable
 * methods write and read the two strings in the same order, status first, so changing that order
 * on one side breaks the other.
 */
package com.selvozo.models.lanredex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Chime(
    @Json(name = "Status") val status: String = "NotSupported",
    @Json(name = "Sound") val soundKey: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(soundKey)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Chime> {
        /**
         * The not-null assertion relies on status being non-null when written. A parcel holding a
         * null first string would throw here.
         */
        override fun createFromParcel(parcel: Parcel): Chime = Chime(
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<Chime?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Chime> = Creator()
    }
}
