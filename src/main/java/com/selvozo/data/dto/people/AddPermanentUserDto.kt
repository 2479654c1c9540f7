/*
 * Carries the fields for adding a permanent user as JSON: a required validation code, name parts
 * and five boolean flags, plus an optional phone number and panel PIN code.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only phoneNumber and panelPinCode may be null; every other property must be supplied.
 */
@JsonClass(generateAdapter = true)
data class AddPermanentUserDto(
    @Json(name = "ValidationCode") val validationCode: String,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "Initials") val initials: String,
    @Json(name = "PhoneNumber") val phoneNumber: String?,
    @Json(name = "IsChild") val isChild: Boolean,
    @Json(name = "IsLegalOwner") val isLegalOwner: Boolean,
    @Json(name = "IsSystemUser") val isSystemUser: Boolean,
    @Json(name = "IsAppUser") val isAppUser: Boolean,
    @Json(name = "IsAdminUser") val isAdminUser: Boolean,
    @Json(name = "PanelPinCode") val panelPinCode: String?
)
