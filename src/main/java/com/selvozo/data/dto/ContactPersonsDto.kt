/*
 * Holds the contact list read from key Contacts; it may be null.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPersonsDto(
    @param:Json(name = "Contacts") val contacts: List<ContactDto>?
)
