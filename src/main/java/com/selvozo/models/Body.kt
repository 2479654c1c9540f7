package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The text of a message: its greeting lines, its paragraphs, and a link ([url] shown as
 * [displayUrl]).
 */
data class Body(
    @Json(name = "GreetingL1") val greetingl1: String? = null,
    @Json(name = "GreetingL2") val greetingl2: String? = null,
    @Json(name = "Paragraphs") val paragraphs: List<String>? = null,
    @Json(name = "Url") val url: String? = null,
    @Json(name = "DisplayUrl") val displayUrl: String? = null,
)
