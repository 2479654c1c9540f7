/*
 * Holds the user profile that Moshi reads from the login response. Most fields default to empty
 * text, false, zero or an empty set, so a missing JSON key still yields a usable value. Ids,
 * language, phone and the unread count stay nullable, so an absent value shows as null.
 */
package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A user of the app, as part of [LoginResponse].
 */
data class User(
    @Json(name = "FirstName") val firstName: String = "",
    @Json(name = "LastName") val lastName: String = "",
    @Json(name = "Language") val language: String? = null,
    @Json(name = "PersonId") val personId: String? = null,
    @Json(name = "NationId") val nationId: Int? = null,
    @Json(name = "CountryCode") val countryCode: String = "",
    @Json(name = "UserId") val userId: String? = null,
    @Json(name = "UnitId") val unitId: Int? = null,
    @Json(name = "NationHasCRM") val nationHasCRM: Boolean = false,
    @Json(name = "Roles") val roles: Set<String> = emptySet(),
    @Json(name = "IsEmployee") val isEmployee: Boolean = false,
    @Json(name = "Features") val features: Set<UserFeature> = emptySet(),
    @Json(name = "PanelCount") val panelCount: Int = 0,
    @Json(name = "UserName") val userName: String? = null,
    @Json(name = "CustomerNo") val customerNo: String? = null,
    @Json(name = "CellPhone") val cellPhone: String? = null,
    @Json(name = "UpdatedTermsRequired") val updatedTermsRequired: Boolean = false,
    @Json(name = "CanDeleteOwnAccount") val canDeleteOwnAccount: Boolean = false,
    @Json(name = "UnreadMessages") val unreadMessages: Int? = null,
) {
    /**
     * Joins the two names with a space and then trims. For example, "Ann" with an empty last name
     * gives "Ann", and two empty names give an empty string.
     */
    val fullName: String
        get() = "$firstName $lastName".trim()
}
