package com.selvozo.models.videorecording

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Video recording rules of one camera: whether it records when the panel is partially armed or
 * disarmed, and its rules.
 */
@JsonClass(generateAdapter = true)
data class VideoRecordingResponse(
    @Json(name = "Id") val cameraId: Long? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "WhenPartiallyArming") val whenPartiallyArming: Boolean? = null,
    @Json(name = "WhenDisarming") val whenDisarming: Boolean? = null,
    @Json(name = "Rules") val rules: List<CameraRuleResponse>,
) : java.io.Serializable
