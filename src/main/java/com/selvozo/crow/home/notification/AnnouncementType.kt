package com.selvozo.crow.home.notification

/**
 * The announcements the notification dialog can show; each leads to its own destination.
 */
enum class AnnouncementType {
    ARMING_AUTOMATIONS_V1,
    ARMING_AUTOMATIONS_V2,
    TEMPERATURE,
}
