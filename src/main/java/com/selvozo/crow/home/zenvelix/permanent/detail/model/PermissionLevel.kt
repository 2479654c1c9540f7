/*
 * Parcelable wrapper for a user's permission role, defaulting to regular access.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionLevel(
    val userPermissions: UserPermissions = UserPermissions.REGULAR_ACCESS
) : Parcelable
