/*
 * Holds one person's profile for display, with flags for app and system access, self-viewing and
 * allowed admin actions; the PIN code stays private to the class.
 */
package com.selvozo.domain.people.model

import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.models.people.UserType

class PersonData(
    val personId: String,
    val firstName: String,
    val lastName: String,
    val userType: UserType,
    val hasSystemAccess: Boolean,
    private val pinCode: String? = null,
    val hasAppAccess: Boolean,
    val keyTag: KeyTagColor?,
    val pinCodeLength: Int,
    val defaultPhonePrefix: String,
    val canAdministerPeople: Boolean,
    val viewingSelf: Boolean,
    val canAddKeyTag: Boolean
)
