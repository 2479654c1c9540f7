/*
 * Seven required non-null fields serialized as one JSON object, two of them integers.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPanelUserDto(
    val panelId: String,
    val password: String,
    val validationCode: String,
    val index: Int,
    val userType: Int,
    val panelCode: String,
    val name: String,
)
