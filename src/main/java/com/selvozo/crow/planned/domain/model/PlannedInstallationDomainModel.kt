package com.selvozo.crow.planned.domain.model

import com.selvozo.crow.planned.domain.model.user.UserDomainModel

/**
 * The planned installation of the current panel: the people who may be its contact, the booked
 * date and time (empty when none is booked) and what may still be changed.
 */
data class PlannedInstallationDomainModel(
    val propertyContacts: List<UserDomainModel>,
    val isInstallationDateBooked: Boolean,
    val canChangeInstallationDate: Boolean,
    val date: String,
    val time: String,
    val hasBookingFeature: Boolean,
)
