package com.selvozo.crow.planned.domain.model

import com.selvozo.crow.planned.domain.model.user.UserDomainModel
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.people.Person

/**
 * A time slot the installation of [panelId] can be booked in.
 */
data class TimeSlotDomainModel(
    val id: String?,
    val panelId: String,
    val promBandField: String?,
    val promTypeField: String?,
    val startDate: String?,
    val endDate: String?,
)

fun TimeSlotEntity.toDomainModel(panelId: String) =
    TimeSlotDomainModel(id, panelId, promBandField, promTypeField, startDate, endDate)

/** A person of the panel as a possible property contact; [isPropertyContact] marks the chosen one. */
fun Person.toDomainModel(isPropertyContact: Boolean) =
    UserDomainModel(id, firstName, lastName, userType, isPropertyContact)
