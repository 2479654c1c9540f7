package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A picture taken by a camera: the image as Base64 text and the camera's label.
 */
data class PhotographDto(
    @Json(name = "Image") val image: String?,
    @Json(name = "Label") val label: String?,
)
