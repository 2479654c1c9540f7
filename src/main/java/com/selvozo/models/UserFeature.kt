package com.selvozo.models

/**
 * Features the backend enables for a user. Names that the app does not know read as [UNKNOWN].
 */
enum class UserFeature {
    AppearanceSettings,
    ArcDalsaTro,
    Booking,
    ChatInApp,
    ChimeSettings,
    EditKeyTags,
    FeatureAnnouncement,
    ScheduledArming,
    SmartPlugAutomation,
    TemperatureNotifications,
    VideoRecordingAutomation,
    UNKNOWN,
}
