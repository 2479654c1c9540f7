/*
 * Lists last-name validation errors, each carrying an Int msg, and parcels a value by its constant
 * name.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcel
import android.os.Parcelable

enum class LastNameError(val msg: Int): Parcelable {
    LAST_NAME_REQUIRED(2131952505),
    LAST_NAME_TOO_LONG(2131952244);

    override fun describeContents() = 0

    /**
     * The constant name is the whole parcel payload. valueOf in createFromParcel throws
     * IllegalArgumentException if the name no longer matches a constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<LastNameError> {
        override fun createFromParcel(src: Parcel) = LastNameError.valueOf(src.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LastNameError>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastNameError> = Creator()
    }
}
