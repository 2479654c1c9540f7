/*
 * Holds a phone prefix and number as a data class, so equality and hashing cover both fields. Both
 * are parceled as strings, prefix first, and read back with !!, so a null in the parcel throws.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable

data class Phone(
    val prefix: String,
    val number: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Phone> = Creator()
  }

  class Creator : Parcelable.Creator<Phone> {
    override fun createFromParcel(parcel: Parcel): Phone {
      return Phone(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Phone?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(prefix)
    parcel.writeString(number)
  }

  override fun describeContents(): Int {
    return 0
  }
}
