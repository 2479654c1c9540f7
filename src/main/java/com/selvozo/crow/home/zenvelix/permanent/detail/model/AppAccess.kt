/*
 * Holds whether a user has app access, plus a phone prefix and number, and implements Parcelable
 * by hand.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcel
import android.os.Parcelable

data class AppAccess(
    val hasAppAccess: Boolean = false,
    val prefix: String = "",
    val phoneNumber: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel: an int flag (1 or 0), then prefix, then
     * phoneNumber. Changing one side alone misreads the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasAppAccess) 1 else 0)
        dest.writeString(prefix)
        dest.writeString(phoneNumber)
    }

    class Creator : Parcelable.Creator<AppAccess> {
        /**
         * Any nonzero int reads as true. The !! throws if a string slot held null, which
         * writeToParcel never writes because both properties are non-null.
         */
        override fun createFromParcel(src: Parcel) = AppAccess(
            hasAppAccess = src.readInt() != 0,
            prefix = src.readString()!!,
            phoneNumber = src.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<AppAccess>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppAccess> = Creator()
    }
}
