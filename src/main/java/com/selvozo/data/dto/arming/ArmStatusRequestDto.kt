package com.selvozo.data.dto.arming

/**
 * Arms or disarms panel [panelId] with the user's panel code.
 */
data class ArmStatusRequestDto(
    val panelId: String,
    val pinCode: String?,
)
