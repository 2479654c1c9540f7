package com.selvozo.crow.history.data.model

import com.squareup.moshi.Json

/**
 * One event of the panel's history as the server sends it. [eventTypes] is the raw type, e.g.
 * "armed" or "lock_failed"; [time] is an ISO timestamp.
 */
data class EventDto(
    @Json(name = "EventType") val eventTypes: String,
    @Json(name = "User") val user: String?,
    @Json(name = "Channel") val channel: String?,
    @Json(name = "LockName") val lockName: String?,
    @Json(name = "Time") val time: String,
    @Json(name = "UserTranslationKey") val userTranslationKey: String?,
)
