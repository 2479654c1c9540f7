package com.selvozo.models

import com.squareup.moshi.Json

/**
 * One product of a [Kit].
 */
data class Component(
    @Json(name = "Name") val name: String = "",
    @Json(name = "Count") val count: Int = 0,
)
