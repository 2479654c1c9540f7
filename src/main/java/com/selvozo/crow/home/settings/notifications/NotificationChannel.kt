/*
 * Lists the notification channels, each paired with its lowercase API string.
 */
package com.selvozo.crow.home.settings.notifications

enum class NotificationChannel(val apiValue: String) {
    Push("push"),
    Email("email");

    companion object
}
