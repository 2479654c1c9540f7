/*
 * Holds a panel user under the server's capitalised JSON keys and derives a display name and role
 * flags from the stored fields.
 */
package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A user of a panel, or someone invited to become one.
 */
data class AppUser(
    @Json(name = "AppUserId") val appUserId: String? = null,
    @Json(name = "FirstName") val firstName: String? = null,
    @Json(name = "LastName") val lastName: String? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,
    @Json(name = "AccessGroup") val accessGroup: AccessGroup = AccessGroup.USER,
    @Json(name = "IsInvite") val isInvite: Boolean = false,
    @Json(name = "IsPropertyContact") val isPropertyContact: Boolean = false,
) {
    /**
     * Joins only the non-null names with a space, so a first name "Ana" with no last name gives
     * "Ana", and both missing give "". An empty first name still adds a leading space.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    val isLegalOwner: Boolean
        get() = accessGroup == AccessGroup.LEGAL_OWNER

    /**
     * True only for ADMIN; a LEGAL_OWNER user gives false here.
     */
    val isAdministrator: Boolean
        get() = accessGroup == AccessGroup.ADMIN
}
