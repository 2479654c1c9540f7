/*
 * Holds the key tag status response, whose KeytagColor may be absent or null.
 */
package com.selvozo.data.keytags.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyTagStatusModel(
    @Json(name = "KeytagColor")
    val keyTagColor: KeyTagColor?
)
