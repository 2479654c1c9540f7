package com.selvozo.models.videorecording

import com.squareup.moshi.Json

/**
 * One recording rule of a camera.
 */
data class CameraRuleResponse(
    @Json(name = "Id") val id: Long? = null,
    @Json(name = "Name") val name: String? = null,
) : java.io.Serializable
