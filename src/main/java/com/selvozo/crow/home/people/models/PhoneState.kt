/*
 * Holds one phone entry (its type, number, optional error resource and index) together with
 * callbacks keyed by that index, and lets it travel through a Parcel. writeToParcel and CREATOR
 * must write and read the fields in the same order. The callbacks cannot cross the Parcel, so
 * restored states reuse the no-op lambdas of EMPTY_STATE.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable
import com.selvozo.view.PhoneNumberInputView
import java.io.Serializable

data class PhoneState(
    val phoneType: PhoneType,
    val phoneNumber: Phone,
    val error: Int? = null,
    val onEvent: (Int, PhoneNumberInputView.PhoneInputEvent) -> Unit,
    val onEditedNumber: (Int, Phone) -> Unit,
    val onRemoveNumber: (Int) -> Unit,
    val index: Int
) : Parcelable {

    companion object {
        /**
         * Placeholder with a mobile type, a Phone built from two empty strings, no error and index
         * 0; PhoneTypesModel falls back to it for missing slots.
         */
        val EMPTY_STATE = PhoneState(
            phoneType = PhoneType.MOBILE,
            phoneNumber = Phone("", ""),
            onEvent = { _, _ -> },
            onEditedNumber = { _, _ -> },
            onRemoveNumber = { _ -> },
            index = 0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneState> =
            object : Parcelable.Creator<PhoneState> {
                override fun createFromParcel(parcel: Parcel) =
                    PhoneState(
                        PhoneType.valueOf(parcel.readString()!!),
                        Phone.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        EMPTY_STATE.onEvent,
                        EMPTY_STATE.onEditedNumber,
                        EMPTY_STATE.onRemoveNumber,
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<PhoneState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneType.name)
        phoneNumber.writeToParcel(parcel, flags)
        // A leading 0 marks a missing error, 1 a present one
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(error)
        }
        // Callbacks are not parcelled; a restored state carries no-op callbacks until the owner
        // supplies its own.
        parcel.writeInt(index)
    }
}
