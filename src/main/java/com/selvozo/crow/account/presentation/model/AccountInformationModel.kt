/*
 * Immutable holder for the signed-in user's name, role, email, ID and phone shown on the account
 * screen.
 */
package com.selvozo.crow.account.presentation.model

import com.selvozo.models.people.UserType

data class AccountInformationModel(
    val userFullName: String = "",
    val role: UserType = UserType.Regular,
    val email:String = "",
    val userId:String = "",
    val phone: String = "",
)
