package com.selvozo.domain.automation.model

/**
 * Whether the system lets the app show notifications, and whether the user's push channel has the
 * automation (local) event switched on.
 */
data class PushNotificationsConfigModel(
    val isSystemNotificationsEnabled: Boolean,
    val isAppNotificationsEnabled: Boolean
)
