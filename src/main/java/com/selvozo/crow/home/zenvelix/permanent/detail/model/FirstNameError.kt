/*
 * Lists first-name validation errors, each carrying an Int msg, and parcels a value by its
 * constant name.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcel
import android.os.Parcelable

enum class FirstNameError(val msg: Int): Parcelable {
    NAME_REQUIRED(2131952286),
    NAME_TOO_LONG(2131952241);

    override fun describeContents() = 0

    /**
     * Only the name is written. createFromParcel rebuilds the value with valueOf, so renaming a
     * constant makes valueOf throw IllegalArgumentException for a parcel holding the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<FirstNameError> {
        override fun createFromParcel(src: Parcel) = FirstNameError.valueOf(src.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<FirstNameError>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstNameError> = Creator()
    }

}
