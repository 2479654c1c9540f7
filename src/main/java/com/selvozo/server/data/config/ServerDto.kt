package com.selvozo.server.data.config

/**
 * A backend the app can talk to: its name and the base address of its API (ending in "/").
 */
data class ServerDto(
    val name: String,
    val baseUrl: String,
)
