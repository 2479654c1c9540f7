package com.selvozo.models

import com.squareup.moshi.Json

/**
 * One entry of a panel's history: what happened ([eventType], such as "armed" or "lock"), who did
 * it and through which channel, the lock it concerns, and when (ISO-8601).
 */
data class Event(
    @Json(name = "Description") val description: String? = null,
    @Json(name = "EventType") val eventType: String? = description,
    @Json(name = "User") val user: String? = null,
    @Json(name = "UserTranslationKey") val userTranslationKey: String? = null,
    @Json(name = "Channel") val channel: String? = null,
    @Json(name = "LockName") val lockName: String? = null,
    @Json(name = "Device") val device: String? = null,
    @Json(name = "Label") val label: String? = null,
    @Json(name = "Time") val time: String? = null,
)
