package com.selvozo.data.dto.plannedinstallation

/**
 * Makes the person [contactId] the contact of property [propertyId].
 */
data class PropertyContactRequest(
    val propertyId: String,
    val contactId: String,
)
