package com.selvozo.models

/**
 * One entry of a panel's history: what happened ([eventType], such as "armed" or "lock"), who did
 * it and through which channel, the lock it concerns, and when (ISO-8601).
 */
data class Event(
    val description: String? = null,
    val eventType: String? = description,
    val user: String? = null,
    val userTranslationKey: String? = null,
    val channel: String? = null,
    val lockName: String? = null,
    val device: String? = null,
    val label: String? = null,
    val time: String? = null,
)
