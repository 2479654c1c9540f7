/*
 * Keeps a user's contacts split into resident, neighbour and emergency lists together with a range
 * for each type, and reports whether those lists meet or fill their ranges. from groups
 * ContactPerson values by type and builds all as residents, then neighbours, then emergency, with
 * count as their total. plus and replace convert the current items back to ContactPerson values
 * and rebuild through from with the same limits. validate and validateAll report out-of-range
 * counts through Arrow Either. Parceling writes count, the four lists and the limits in a fixed
 * order that Creator reads back in the same order.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import arrow.core.raise.either
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import validation.LimitViolation

class ContactUsersModel(
    val count: Int,
    val all: List<ContactUserItemModel>,
    val residents: List<ContactUserItemModel>,
    val neighbours: List<ContactUserItemModel>,
    val emergency: List<ContactUserItemModel>,
    val limits: UserLimits
) : Parcelable {

  /**
   * True only when every list reaches the lower bound of its range; for example, with residents
   * 1..3, one resident passes that check and none fails it.
   */
  val hasRequiredContacts: Boolean
    get() = (residents.size >= limits.residents.first) && (neighbours.size >= limits.neighbours.first) &&
            (emergency.size >= limits.emergency.first)

  /**
   * True only when all three lists are at or above their upper bounds; if any one type still has
   * room, the result is false.
   */
  fun hasMaxedOutContacts(): Boolean {
    return (residents.size >= limits.residents.last) && (neighbours.size >= limits.neighbours.last) &&
            (emergency.size >= limits.emergency.last)
  }

  /**
   * Lists each type whose list is still below its upper bound, in the order permanent, neighbour,
   * ICE. For example, with neighbours 0..2 and two neighbours, NEIGHBOUR is left out; an empty
   * result means no type can be added.
   */
  fun canAddTypes(): List<ContactPerson.Type> {
    return listOfNotNull(
        ContactPerson.Type.PERMANENT.takeIf { residents.size < limits.residents.last },
        ContactPerson.Type.NEIGHBOUR.takeIf { neighbours.size < limits.neighbours.last },
        ContactPerson.Type.ICE.takeIf { emergency.size < limits.emergency.last }
    )
  }

  // Each list is written as its size followed by its items.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // count is written as stored rather than recomputed, and Creator reads it back first; the
    // lists follow in the order all, residents, neighbours, emergency, then the limits.
    parcel.writeInt(count)
    parcel.writeInt(all.size)
    for (item in all) {
      item.writeToParcel(parcel, flags)
    }
    parcel.writeInt(residents.size)
    for (item in residents) {
      item.writeToParcel(parcel, flags)
    }
    parcel.writeInt(neighbours.size)
    for (item in neighbours) {
      item.writeToParcel(parcel, flags)
    }
    parcel.writeInt(emergency.size)
    for (item in emergency) {
      item.writeToParcel(parcel, flags)
    }
    limits.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  // Checks the number of contacts of the given type against its allowed range.
  fun validate(type: ContactPerson.Type): Either<NonEmptyList<LimitViolation<ContactPerson.Type>>, Int> {
    // Both when expressions map the three types without an else, so a new ContactPerson.Type value
    // must be added here before this compiles.
    val cr = when (type) {
      ContactPerson.Type.PERMANENT -> limits.residents
      ContactPerson.Type.NEIGHBOUR -> limits.neighbours
      ContactPerson.Type.ICE -> limits.emergency
    }

    val count = when (type) {
      ContactPerson.Type.PERMANENT -> residents.size
      ContactPerson.Type.NEIGHBOUR -> neighbours.size
      ContactPerson.Type.ICE -> emergency.size
    }

    // A count outside the range yields a one-element list holding OutOfRange(first, last, count,
    // type). For example, with emergency 1..2 and no contacts the result is OutOfRange(1, 2, 0,
    // ICE); with one contact it is Right(1).
    return when {
      count !in cr -> LimitViolation.OutOfRange(cr.first, cr.last, count, type).leftNel()
      else -> Either.Right(count)
    }
  }

  /**
   * The contact is appended after the existing ones, but from regroups by type, so it ends up last
   * within its own type's group in all; limits are not checked here.
   */
  operator fun plus(contact: ContactPerson): ContactUsersModel {
    val contacts = all
        .map { it.toContactPerson() }
        .plus(contact)

    return from(contacts, limits.toContactLimit())
  }

  /**
   * bind stops at the first failing type, checked in the order permanent, neighbour, ICE, so the
   * Left holds one violation and later types are not reported.
   */
  fun validateAll(): Either<NonEmptyList<LimitViolation<ContactPerson.Type>>, ContactsCount> = either {
    val r = validate(ContactPerson.Type.PERMANENT).bind()
    val n = validate(ContactPerson.Type.NEIGHBOUR).bind()
    val e = validate(ContactPerson.Type.ICE).bind()

    ContactsCount(r, n, e)
  }

  /**
   * Items are matched by value equality, so every item equal to contactToModify is replaced; if
   * none matches, the rebuilt model has the same contacts.
   */
  fun replace(contactToModify: ContactUserItemModel, newContact: ContactPerson): ContactUsersModel {
    val newContacts = all.map { if (it == contactToModify) ContactUserItemModel.from(newContact) else it }
    val contacts = newContacts.map { it.toContactPerson() }

    return from(contacts, limits.toContactLimit())
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ContactUsersModel

    if (count != other.count) return false
    if (all != other.all) return false
    if (residents != other.residents) return false
    if (neighbours != other.neighbours) return false
    if (emergency != other.emergency) return false
    if (limits != other.limits) return false

    return true
  }

  override fun hashCode(): Int {
    var result = count
    result = 31 * result + all.hashCode()
    result = 31 * result + residents.hashCode()
    result = 31 * result + neighbours.hashCode()
    result = 31 * result + emergency.hashCode()
    result = 31 * result + limits.hashCode()
    return result
  }

  override fun toString(): String {
    return "ContactUsersModel(count=$count, all=$all, residents=$residents, neighbours=$neighbours, emergency=$emergency, limits=$limits)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContactUsersModel> = Creator()

    fun from(list: List<ContactPerson>, limits: ContactLimits): ContactUsersModel {
      // groupBy keeps the input order within each type; a type with no contacts has no key, and
      // orEmpty turns that into an empty list.
      val contactByType = list
          .groupBy { it.type }

      val residents = contactByType[ContactPerson.Type.PERMANENT].orEmpty().map { ContactUserItemModel.from(it) }
      val neighbours = contactByType[ContactPerson.Type.NEIGHBOUR].orEmpty().map { ContactUserItemModel.from(it) }
      val emergency = contactByType[ContactPerson.Type.ICE].orEmpty().map { ContactUserItemModel.from(it) }

      // count is the size of the same combined list assigned to all, so the two agree for models
      // built here.
      return ContactUsersModel(
          count = (residents + neighbours + emergency).size,
          all = residents + neighbours + emergency,
          residents = residents,
          neighbours = neighbours,
          emergency = emergency,
          limits = UserLimits(
              residents = limits.residents,
              neighbours = limits.neighbours,
              emergency = limits.emergency
          )
      )
    }
  }

  class Creator : Parcelable.Creator<ContactUsersModel> {
    override fun createFromParcel(parcel: Parcel): ContactUsersModel {
      // Reads in exactly the order writeToParcel wrote. Each item is read directly through
      // ContactUserItemModel.CREATOR because items were written field by field, without a class
      // marker.
      val count = parcel.readInt()
      val allSize = parcel.readInt()
      val all = ArrayList<ContactUserItemModel>(allSize)
      repeat(allSize) { all.add(ContactUserItemModel.CREATOR.createFromParcel(parcel)) }
      val residentsSize = parcel.readInt()
      val residents = ArrayList<ContactUserItemModel>(residentsSize)
      repeat(residentsSize) { residents.add(ContactUserItemModel.CREATOR.createFromParcel(parcel)) }
      val neighboursSize = parcel.readInt()
      val neighbours = ArrayList<ContactUserItemModel>(neighboursSize)
      repeat(neighboursSize) { neighbours.add(ContactUserItemModel.CREATOR.createFromParcel(parcel)) }
      val emergencySize = parcel.readInt()
      val emergency = ArrayList<ContactUserItemModel>(emergencySize)
      repeat(emergencySize) { emergency.add(ContactUserItemModel.CREATOR.createFromParcel(parcel)) }
      return ContactUsersModel(
          count,
          all,
          residents,
          neighbours,
          emergency,
          UserLimits.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ContactUsersModel?> {
      return arrayOfNulls(size)
    }
  }
}
