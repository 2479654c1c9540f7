/*
 * Holds one user's id, names, type and selection flag.
 */
package com.selvozo.crow.planned.domain.model.user

import com.selvozo.models.people.UserType

data class UserDomainModel(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val userType: UserType,
    val selected: Boolean
) {
    /**
     * Rebuilt on every read: both names joined by one space.
     */
    val fullName get() = "$firstName $lastName"
}
