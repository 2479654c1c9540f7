package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel that push messages are shown on (notifications.NotificationHelper creates it under
 * the id "push"); null until the first push message created it.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getAppNotificationChannel(manager: NotificationManager): NotificationChannel? =
    manager.getNotificationChannel("push")
