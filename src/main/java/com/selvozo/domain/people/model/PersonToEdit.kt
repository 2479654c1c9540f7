/*
 * Carries one person's editable fields: role flags, access flags, panel PIN and invite phone.
 */
package com.selvozo.domain.people.model

data class PersonToEdit(
    val personId: String,
    val isChild: Boolean,
    val hasSystemAccess: Boolean,
    val panelPinCode: String?,
    val isAdminUser: Boolean,
    val hasAppAccess: Boolean,
    val phoneToInvite: String?,
)
