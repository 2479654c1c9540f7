package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The directions to a panel's property that the alarm centre reads (the settings' location
 * details).
 */
class Directions {
    @Json(name = "Directions") var note: String? = null
}
