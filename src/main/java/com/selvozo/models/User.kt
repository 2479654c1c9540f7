package com.selvozo.models

/**
 * A user of the app, as part of [LoginResponse].
 */
data class User(
    val firstName: String = "",
    val lastName: String = "",
    val language: String? = null,
    val personId: String? = null,
    val nationId: Int? = null,
    val countryCode: String = "",
    val userId: String? = null,
    val unitId: Int? = null,
    val nationHasCRM: Boolean = false,
    val roles: Set<String> = emptySet(),
    val isEmployee: Boolean = false,
    val features: Set<UserFeature> = emptySet(),
    val panelCount: Int = 0,
    val userName: String? = null,
    val customerNo: String? = null,
    val cellPhone: String? = null,
    val updatedTermsRequired: Boolean = false,
    val canDeleteOwnAccount: Boolean = false,
    val unreadMessages: Int? = null,
) {
    val fullName: String
        get() = "$firstName $lastName".trim()
}
