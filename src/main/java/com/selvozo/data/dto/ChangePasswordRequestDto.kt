/*
 * Request body carrying old and new passwords plus a validation code.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequestDto(
    val oldPassword: String,
    val newPassword: String,
    val validationCode: String
)
