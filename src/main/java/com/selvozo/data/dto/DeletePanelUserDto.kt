/*
 * Holds a panel ID, password, validation code and two integers, in the same shape as
 * DeactivatePanelUserDto.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePanelUserDto(
    val panelId: String,
    val password: String,
    val validationCode: String,
    val index: Int,
    val userType: Int,
)
