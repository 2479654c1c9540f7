package com.selvozo.crow.planned.presentation.model

/**
 * The planned installation as its screen shows it: the owner, the people who may be the property
 * contact, the booked date and time, and what may be changed.
 */
data class PlannedInstallationModel(
    val ownerName: String = "",
    val availableUsers: List<UserPlannedInstallationModel> = listOf(),
    val isBooked: Boolean = false,
    val canChangeInstallation: Boolean = false,
    val bookedDate: String = "",
    val bookedTime: String = "",
    val customerServiceNumber: String = "",
    val changeInstallationAvailable: Boolean = false,
    val isLoading: Boolean = false,
)

/** A person who may be the property contact; [selected] marks the chosen one. */
data class UserPlannedInstallationModel(
    val userId: String,
    val selected: Boolean,
    val fullName: String,
    val userCategory: UserCategory?,
)

enum class UserCategory { OWNER, ADMINISTRATOR }
