/*
 * Moshi-mapped user list with the length limits and a free-slot flag, each defaulting when its key
 * is absent.
 */
package com.selvozo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanelUsers(
    @Json(name = "MaxNameLength")
    val maxNameLength: Int = 0,
    @Json(name = "CodeLength")
    val codeLength: Int = 0,
    @Json(name = "HasAvailableSlots")
    val hasAvailableSlots: Boolean = false,
    @Json(name = "Users")
    val users: List<PanelUser> = listOf()
)
