/*
 * Request body for starting key tag pairing, sent as personIdToPair plus the colour as free text.
 */
package com.selvozo.data.keytags.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartPairingBodyDto(
    @Json(name = "personIdToPair")
    val personId: String,
    @Json(name = "KeytagColor")
    val keyTagColor: String
)
