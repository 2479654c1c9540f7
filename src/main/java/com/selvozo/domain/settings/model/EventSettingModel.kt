/*
 * Holds one event type's on or off setting and its translation key.
 */
package com.selvozo.domain.settings.model

data class EventSettingModel(
    val eventType: String,
    val translationKey: String,
    val isEnabled: Boolean
)
