package com.selvozo.models.videorecording

import com.squareup.moshi.Json

/**
 * Turns recording of a camera on or off for one arming state ("partialarmed" or "disarmed").
 */
data class VideoRecordingPutRequest(
    @Json(name = "Id") val cameraId: Long?,
    @Json(name = "Arm") val arm: String,
    @Json(name = "Enabled") val enabled: Boolean,
)
