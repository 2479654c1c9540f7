package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The languages the panel's door locks speak, as the settings read them: the [languages] offered
 * and the id of the one [selected].
 */
class LockLanguages(
    @Json(name = "Languages") val languages: List<LockLanguage>? = null,
    @Json(name = "Current") val selected: String? = null,
)

/** A door lock language: its [id] (what is sent to set it) and its [name]. */
data class LockLanguage(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
)
