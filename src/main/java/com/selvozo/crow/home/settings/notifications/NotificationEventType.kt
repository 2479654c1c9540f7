package com.selvozo.crow.home.settings.notifications

import androidx.annotation.StringRes
import com.selvozo.crow.R

/**
 * The events a notification can be turned on or off for. apiValue is the event's name in the
 * settings calls; labelText names the event and descriptionText, when set, explains it.
 */
enum class NotificationEventType(
    val apiValue: String,
    @StringRes val labelText: Int,
    @StringRes val descriptionText: Int?,
) {
    Alarm("alarm", R.string.notification_event_alarm, null),
    Arm("arm", R.string.notification_event_arm, null),
    Disarm("disarm", R.string.notification_event_disarm, null),
    Lock("lock", R.string.notification_event_lock, R.string.notification_event_lock_description),
    Climate("climate", R.string.notification_event_climate, R.string.notification_event_climate_description),
}
