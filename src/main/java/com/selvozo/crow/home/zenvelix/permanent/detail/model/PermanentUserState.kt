/*
 * Derived queries over PermanentUserDetailModel: which delete warning to show, whether the flow is
 * in a delete-success state, role checks on the permission level, and display strings for name and
 * phone. None of them hold state; each reads only its receiver.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import com.selvozo.crow.R

/**
 * Branches are tried in order, so an owner gets the owner warning even without system access or
 * admin rights; null means no warning applies.
 */
fun PermanentUserDetailModel.getWarning() : WarningMsg? = when {
    isOwner() -> {
        val messageId =
            if (viewingSelf) R.string.HomeJupiter_Permanentuser_Profile_Cantdeleteowner_Self
            else R.string.HomeJupiter_Permanentuser_Profile_Cantdeleteownerpopup
        WarningMsg(mutableMapOf(messageId to null, R.string.Common_Moreinfo to null))
    }
    !canAdministerPeople && viewingSelf.not() ->
        WarningMsg(
            mutableMapOf(
                R.string.HomeJupiter_Permanentuser_Profile_Cantdeleteownerpopup to null
            )
        )
    // Only this message pairs its id with a value, the user's full name; the other messages map
    // their ids to null.
    hasSystemAccess().not() -> {
        val userName = fullName()
        WarningMsg(
            mutableMapOf(
                R.string.HomeJupiter_Permanentuser_Profile_Cantdelteuser to userName
            )
        )
    }
    else -> null
}

val PermanentUserDetailModel.isDeleteKeyTagSuccessState get() = permanentUserState is State.EditUserState.Success.DeleteKetTagSuccess
val PermanentUserDetailModel.isDeleteSuccessState get() = permanentUserState is State.EditUserState.Success.DeleteSuccess
/**
 * Only the name fields count here: a non-empty first or last name reports unsaved changes,
 * whatever else was set.
 */
fun PermanentUserDetailModel.isThereUnsavedChanges() : Boolean = userName.firstName.isNotEmpty() || userName.lastName.isNotEmpty()
fun PermanentUserDetailModel.hasAppAccess() : Boolean = appAccess.hasAppAccess
fun PermanentUserDetailModel.hasSystemAccess() : Boolean = systemAccess.hasSystemAccess
fun PermanentUserDetailModel.isOwner() : Boolean = permissionLevel.userPermissions == UserPermissions.OWNER
fun PermanentUserDetailModel.isAdministrator() : Boolean = permissionLevel.userPermissions == UserPermissions.ADMINISTRATOR
fun PermanentUserDetailModel.isChild() : Boolean = permissionLevel.userPermissions == UserPermissions.CHILD
/**
 * With both names empty this yields a single space, not an empty string.
 */
fun PermanentUserDetailModel.fullName() = "${userName.firstName} ${userName.lastName}"
/**
 * Null whenever app access is off, even if a prefix and number are set.
 */
fun PermanentUserDetailModel.fullPhoneNumber() : String? = "${appAccess.prefix}${appAccess.phoneNumber}".takeIf { hasAppAccess() }
