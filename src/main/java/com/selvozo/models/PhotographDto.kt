package com.selvozo.models

/**
 * A picture taken by a camera: the image as Base64 text and the camera's label.
 */
data class PhotographDto(
    val image: String?,
    val label: String?,
)
