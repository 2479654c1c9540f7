/*
 * Pairs a notification channel with an event type to name one setting; equal pairs compare equal.
 */
package app.notifications.ui

import com.selvozo.crow.home.settings.notifications.NotificationChannel
import com.selvozo.crow.home.settings.notifications.NotificationEventType

data class NotificationSetting(
    val channel: NotificationChannel,
    val eventType: NotificationEventType,
)
