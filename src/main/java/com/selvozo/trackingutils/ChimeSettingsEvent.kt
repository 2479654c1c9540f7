/*
 * Tracks the chime settings screen: opening sends no params, while saving sends the chosen value's
 * eventValue under saved_chime_setting.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam.ParamString

sealed class ChimeSettingsEvent : TrackingEvent {
    override val name: String = "chime_settings"

    data object SettingsOpen : ChimeSettingsEvent() {
        /**
         * Null means the open event carries no parameters, not an empty map.
         */
        override val params = null
    }

    data class SettingsSaved(val value: ChimeEventSelectedValue) : ChimeSettingsEvent() {
        override val params =
            mapOf(
                "saved_chime_setting" to ParamString(value.eventValue),
            )
    }
}
