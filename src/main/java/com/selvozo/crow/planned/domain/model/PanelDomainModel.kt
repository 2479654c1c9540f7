package com.selvozo.crow.planned.domain.model

import com.selvozo.models.Panel

/**
 * What the planned installation reads of a panel: its id and the booked installation time.
 */
data class PanelDomainModel(
    val panelId: String,
    val bookedStartDate: String?,
    val bookedEndDate: String?,
    val canChangeInstallationDate: Boolean,
)

fun Panel.toDomainModel() = PanelDomainModel(panelId, bookedStartDate, bookedEndDate, canChangeInstallationDate)
