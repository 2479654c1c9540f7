/*
 * Enumerates key tag colours, each read and written under its capitalised JSON name by Moshi's
 * standard enum handling.
 */
package com.selvozo.data.keytags.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KeyTagColor {

    @Json(name = "Black")
    BLACK,

    @Json(name = "Blue")
    BLUE,

    @Json(name = "Green")
    GREEN,

    @Json(name = "Red")
    RED,

    @Json(name = "Yellow")
    YELLOW
}
