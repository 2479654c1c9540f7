/*
 * Holds a panel ID, password, validation code and two integers, which Moshi maps to JSON.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivatePanelUserDto(
    val panelId: String,
    val password: String,
    val validationCode: String,
    val index: Int,
    val userType: Int,
)
