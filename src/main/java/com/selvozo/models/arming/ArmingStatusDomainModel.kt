/*
 * Wraps an ArmStatus as the domain-level view of the arming state.
 */
package com.selvozo.models.arming

import com.selvozo.models.ArmStatus

data class ArmingStatusDomainModel(
    val armStatus: ArmStatus
)
