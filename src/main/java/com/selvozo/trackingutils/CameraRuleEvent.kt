/*
 * Analytics events for camera automation rules: an edit event with the system status and new state
 * as string params, and two parameterless events for opening camera settings and the external
 * video app.
 */
package com.selvozo.trackingutils

/**
 * Camera rule events.
 */
sealed class CameraRuleEvent : TrackingEvent {
    data class CameraRuleEdit(private val systemStatus: String, private val newState: String): CameraRuleEvent() {
        override val name: String
            get() = "video_set_cam_automation_rule"
        override val params: Map<String, TrackingEvent.EventParam.ParamString> = mapOf(
                "system_status" to TrackingEvent.EventParam.ParamString(systemStatus),
                "new_state" to TrackingEvent.EventParam.ParamString(newState),
            )
    }

    data object CameraRulesOpen: CameraRuleEvent() {
        override val name: String get() = EVENT_NAME
        /**
         * As a compile-time constant, the event name can be read without an instance; name returns
         * it.
         */
        const val EVENT_NAME = "video_recording_open_cam_settings"
        /**
         * Null params means the event is logged with no parameter bundle.
         */
        override val params: Map<String, TrackingEvent.EventParam>? get() = null
    }

    data object VideoAppOpen: CameraRuleEvent() {
        override val name: String get() = EVENT_NAME
        const val EVENT_NAME = "video_open_external_app"
        override val params: Map<String, TrackingEvent.EventParam>? get() = null
    }
}
