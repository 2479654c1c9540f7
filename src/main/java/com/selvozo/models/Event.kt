package com.selvozo.models

import com.squareup.moshi.Json

/**
 * One entry of a panel's event log. [eventType] is the raw type, e.g. "armed" or "lock_failed";
 * the demo log names the type only in [description], so it stands for the type when none is sent.
 * [time] is the ISO timestamp the server sends.
 */
data class Event(
    @Json(name = "Description") val description: String = "",
    @Json(name = "EventType") val eventType: String = description,
    @Json(name = "User") val user: String = "",
    @Json(name = "Channel") val channel: String = "",
    @Json(name = "Device") val device: String? = null,
    @Json(name = "Label") val label: String? = null,
    @Json(name = "LockName") val lockName: String? = null,
    @Json(name = "UserTranslationKey") val userTranslationKey: String? = null,
    @Json(name = "Time") val time: String = "",
)
