/*
 * Lock settings payload in which only panelId and validationCode are required and the other fields
 * are optional.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockSettingsDto(
    val panelId: String,
    val validationCode: String,
    val serial: String?,
    val label: String?,
    val soundLevel: Int?,
    val autoLock: Boolean?
)
