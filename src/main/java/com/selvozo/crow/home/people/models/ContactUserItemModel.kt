/*
 * Holds one contact's first and last name, three optional phone numbers and a contact type, and
 * moves that data between the domain ContactPerson and an Android Parcel. from and toContactPerson
 * copy the same six fields in each direction, so converting one way and back gives an equal item.
 * writeToParcel and Creator.createFromParcel must keep the same field order. name joins first and
 * last name with a single space.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable
import com.selvozo.models.people.ContactPerson

class ContactUserItemModel(
    val firstName: String,
    val lastName: String,
    val home: String?,
    val work: String?,
    val mobile: String?,
    val type: ContactPerson.Type
) : Parcelable {

  val name get() = "$firstName $lastName"

  /**
   * Fields are written as first name, last name, home, work, mobile, type; Creator reads them in
   * exactly this order, so reordering either side shifts every later field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(home)
    parcel.writeString(work)
    parcel.writeString(mobile)
    parcel.writeParcelable(type, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun toContactPerson(): ContactPerson {
    return ContactPerson(
        firstName = this.firstName,
        lastName = this.lastName,
        home = this.home,
        work = this.work,
        mobile = this.mobile,
        type = this.type
    )
  }

  /**
   * Value equality over all six fields; ContactUsersModel.replace relies on it, so every item
   * equal to the edited one is replaced, duplicates included.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ContactUserItemModel

    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (home != other.home) return false
    if (work != other.work) return false
    if (mobile != other.mobile) return false
    return type == other.type
  }

  override fun hashCode(): Int {
    // Combines the same six fields as equals using the usual multiplier of 31, with null numbers
    // counting as 0, so equal items hash alike.
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + (home?.hashCode() ?: 0)
    result = 31 * result + (work?.hashCode() ?: 0)
    result = 31 * result + (mobile?.hashCode() ?: 0)
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "ContactUserItemModel(firstName=$firstName, lastName=$lastName, home=$home, work=$work, mobile=$mobile, type=$type)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContactUserItemModel> = Creator()

    fun from(contactPerson: ContactPerson): ContactUserItemModel {
      return ContactUserItemModel(
          firstName = contactPerson.firstName,
          lastName = contactPerson.lastName,
          home = contactPerson.home,
          work = contactPerson.work,
          mobile = contactPerson.mobile,
          type = contactPerson.type
      )
    }
  }

  class Creator : Parcelable.Creator<ContactUserItemModel> {
    /**
     * The names are read with !!, so a parcel holding null for either name throws
     * NullPointerException; the type is read with this class's class loader.
     */
    override fun createFromParcel(parcel: Parcel): ContactUserItemModel {
      return ContactUserItemModel(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readParcelable(ContactUserItemModel::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<ContactUserItemModel?> {
      return arrayOfNulls(size)
    }
  }
}
