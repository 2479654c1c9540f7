/*
 * Groups a channel's event settings under one translation key for display.
 */
package com.selvozo.domain.settings.model

data class ChannelSettingModel(
    val channel: String,
    val translationKey: String,
    val events: List<EventSettingModel>
)
