/*
 * Records which phone type was picked, the open mode it was picked in and an optional index. It
 * sends them through a Parcel as two enum names followed by a flagged index.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable

data class SelectedPhoneType(
    val selectedPhone: PhoneType,
    val openMode: OpenMode,
    val index: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The labels name the outer object because with(parcel) makes the Parcel the implicit
            // receiver.
            writeString(this@SelectedPhoneType.selectedPhone.name)
            writeString(this@SelectedPhoneType.openMode.name)
            val index = this@SelectedPhoneType.index
            if (index == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(index)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedPhoneType> =
            object : Parcelable.Creator<SelectedPhoneType> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    SelectedPhoneType(
                        selectedPhone = PhoneType.valueOf(readString()!!),
                        openMode = OpenMode.valueOf(readString()!!),
                        index = if (readInt() == 0) null else readInt()
                    )
                }

                override fun newArray(size: Int): Array<SelectedPhoneType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
