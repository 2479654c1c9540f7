/*
 * Parcelable snapshot of a permanent user's detail screen: name, access sections, permission
 * level, key tag, the viewer's rights, flow state, warning and request error. Every field has a
 * default, so an empty instance starts at the add-user name step.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable

import com.selvozo.domain.keytags.model.KeyTagColor

import kotlinx.parcelize.Parcelize

@Parcelize
data class PermanentUserDetailModel(
    val personId: String? = null,
    val userName: UserName = UserName(),
    val systemAccess: SystemAccess = SystemAccess(),
    val permissionLevel: PermissionLevel = PermissionLevel(),
    val appAccess: AppAccess = AppAccess(),
    val keyTag: KeyTagColor? = null,
    val canAddKeyTag: Boolean = false,
    val canAdministerPeople: Boolean = false,
    val viewingSelf: Boolean = false,
    val permanentUserState: State = State.AddUserState.UserName,
    val warningMsg: WarningMsg? = null,
    val requestError: Int? = null,
) : Parcelable
