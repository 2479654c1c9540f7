package com.selvozo.models

import com.selvozo.models.people.ContactPerson
import com.squareup.moshi.Json

/**
 * A contact person of a panel in the older settings and wizard screens: name, the home, work and
 * mobile numbers, and [type] (0 permanent resident, 1 neighbour, 2 in case of emergency, as
 * ContactPerson.Type). [dummyId] only tells contacts apart on the editing screens; it is not sent.
 */
class Contact {
    @Json(name = "FirstName") var firstName: String? = null
    @Json(name = "LastName") var lastName: String? = null
    @Json(name = "Home") var home: String? = null
    @Json(name = "Work") var work: String? = null
    @Json(name = "Mobile") var mobile: String? = null
    @Json(name = "Type") var type: Int = ContactPerson.Type.PERMANENT.type

    @Transient var dummyId: Long = 0L

    val hasHomeNumber: Boolean get() = !home.isNullOrEmpty()
    val hasWorkNumber: Boolean get() = !work.isNullOrEmpty()
    val hasMobileNumber: Boolean get() = !mobile.isNullOrEmpty()

    /** First and last name, as the contact lists show them. */
    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    val isResident: Boolean get() = type == ContactPerson.Type.PERMANENT.type
    val isNeighbour: Boolean get() = type == ContactPerson.Type.NEIGHBOUR.type
    val isIce: Boolean get() = type == ContactPerson.Type.ICE.type
}
