/*
 * One-off outcomes sent through the tips event channel after the user postpones or enables
 * notifications.
 */
package app.automation.tips

sealed interface PushNotificationsStatus {
    data object NotificationsNotEnabled : PushNotificationsStatus
    data object SystemPushNotificationsNotEnabled : PushNotificationsStatus
    data object AppPushNotificationsEnabled : PushNotificationsStatus
}
