package com.selvozo.data.dto.plannedinstallation

import com.squareup.moshi.Json

/**
 * A person who can be the contact of a property for its installation.
 */
data class PropertyContactEntity(
    @Json(name = "Id") val id: String,
    @Json(name = "FirstName") val firstName: String? = null,
    @Json(name = "LastName") val lastName: String? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,
    @Json(name = "IsPropertyContact") val isPropertyContact: Boolean = false,
)
