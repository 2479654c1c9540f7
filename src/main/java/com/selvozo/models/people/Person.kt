package com.selvozo.models.people

/**
 * A permanent user of a panel: who it is, its key tag (if one is paired), its role and the
 * permissions it has been given.
 */
data class Person(
    val id: String,
    val firstName: String,
    val lastName: String,
    val initials: String?,
    val keyTag: KeyTag?,
    val userType: UserType,
    val permissions: List<UserPermission>
)
