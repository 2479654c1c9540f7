/*
 * Maps each video status to the JSON strings "0", "1" or "2" through Moshi's @Json names.
 */
package com.selvozo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VideoStatus {
    @Json(name = "0")
    None,
    @Json(name = "1")
    Ordered,
    @Json(name = "2")
    Installed
}
