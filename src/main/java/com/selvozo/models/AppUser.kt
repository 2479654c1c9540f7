package com.selvozo.models

/**
 * A user of a panel, or someone invited to become one.
 */
data class AppUser(
    val appUserId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val accessGroup: AccessGroup = AccessGroup.USER,
    val isInvite: Boolean = false,
    val isPropertyContact: Boolean = false,
) {
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    val isLegalOwner: Boolean
        get() = accessGroup == AccessGroup.LEGAL_OWNER

    val isAdministrator: Boolean
        get() = accessGroup == AccessGroup.ADMIN
}
