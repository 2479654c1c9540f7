package notifications

/** The push notifications the graph builds with a count of 0 (pushNotificationsProvider); no file reads their members. */
class PushNotifications(val count: Int)
