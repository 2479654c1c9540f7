/*
 * Edit checks for the permanent-user form: each section's isEdited compares the current value with
 * the initial user, and shouldEnableNextButton decides whether the system-access step can proceed.
 * All are pure functions of their receiver and arguments.
 */
@file:JvmName("PersonalUserEditStateKt")

package com.selvozo.crow.home.zenvelix.permanent.detail.model

fun UserName.isEdited(initialUser: PermanentUserDetailModel) =
    firstName != initialUser.userName.firstName || lastName != initialUser.userName.lastName

/**
 * Example with codeLength 4: with access on, a pin of "12" disables the button, while "1234", ""
 * or null enable it; with access off, the button is enabled only if the toggle changed.
 */
fun SystemAccess.shouldEnableNextButton(systemAccessChanged: Boolean) =
    (!hasSystemAccess && systemAccessChanged) || (hasSystemAccess && hasValidPinCode())

// An empty pin code counts as valid; otherwise it must have the expected length.
private fun SystemAccess.hasValidPinCode(): Boolean {
    // A null pin also passes through isNullOrEmpty, since the length comparison is then false.
    val isValidPinCode = pinCode?.length == codeLength || pinCode.isNullOrEmpty()
    return isValidPinCode
}

/**
 * Turning access on or off counts as an edit, and so does any non-null pin while access is on,
 * even an empty one.
 */
fun SystemAccess.isEdited(initialUser: PermanentUserDetailModel) =
    hasSystemAccess != initialUser.systemAccess.hasSystemAccess || (hasSystemAccess && pinCode != null)

fun PermissionLevel.isEdited(initialUser: PermanentUserDetailModel) =
    userPermissions != initialUser.permissionLevel.userPermissions

/**
 * Only the toggle is compared; a change to the phone number alone is not an edit.
 */
fun AppAccess.isEdited(initialUser: PermanentUserDetailModel) =
    hasAppAccess != initialUser.hasAppAccess()
