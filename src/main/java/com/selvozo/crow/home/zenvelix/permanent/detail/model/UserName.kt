/*
 * Parcelable form state for a user's first and last name, each paired with its own optional error.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserName(
    val firstName: String = "",
    val firstNameError: FirstNameError? = null,
    val lastName: String = "",
    val lastNameError: LastNameError? = null
) : Parcelable
