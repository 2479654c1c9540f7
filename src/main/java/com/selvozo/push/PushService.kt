/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes. onMessageReceived drops
 * a message unless the user is logged in and the push token is already synced with the server. It
 * then broadcasts a local "push-notification" intent, schedules a widget refresh, and shows a
 * notification built from either a legacy "alert" data field or the message's notification
 * payload. onNewToken registers the token through PushTokenRepository on a main-dispatcher scope
 * that onDestroy cancels.
 */
package com.selvozo.push

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selvozo.data.WidgetWorker
import com.selvozo.ui.start.StartActivity
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.AppLogger
import notifications.NotificationHelper
import app.repository.PushTokenRepository

class PushService : FirebaseMessagingService() {

  /**
   * Resolved lazily so the lookup happens only on first use, when applicationContext is available.
   */
  private val entryPoint: PushServiceEntryPoint by lazy {
    EarlyEntryPoints.get(applicationContext, PushServiceEntryPoint::class.java)
  }

  private val coroutineScope = CoroutineScope(Dispatchers.Main)

  override fun onMessageReceived(message: RemoteMessage) {
    AppLogger.log("onMessageReceived")

    val pushTokenRepository = entryPoint.getRepository()
    val isLoggedIn = pushTokenRepository.authenticationModel.value.userLoggedIn

    if (!isLoggedIn) {
      AppLogger.log("onMessageReceived not logged in, ignoring")
      return
    }

    // While shouldRegisterPushTokenToServer is true, every incoming message is dropped here.
    val isTokenSynced = !pushTokenRepository.login.shouldRegisterPushTokenToServer

    if (!isTokenSynced) {
      AppLogger.log("onMessageReceived token not synced yet, ignoring")
      return
    }

    val data = message.data
    val intent = Intent("push-notification")
    // The extras are copied only as a pair; if just one key is present, the broadcast carries
    // neither.
    if (data.containsKey("identifier") && data.containsKey("event_timestamp")) {
      intent.putExtra("identifier", data["identifier"])
      intent.putExtra("event_timestamp", data["event_timestamp"])
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

    // Asks the widgets to refresh the panel status.
    WidgetWorker.WorkScheduler.enqueueWorkReplace(applicationContext, "ACTION_UPDATE_PANEL_STATUS",
        workDataOf("ACTION" to "ACTION_UPDATE_PANEL_STATUS"))

    val messageData = message.data
    // When "alert" exists it takes precedence over the notification payload, and a null alert
    // value shows nothing at all.
    if (messageData.containsKey("alert")) {
      val alert = messageData["alert"]
      AppLogger.log("got backwards compat data.alert.text=$alert")
      if (alert != null) {
        AppLogger.log("is valid compat string. show it.")
        val context = applicationContext
        val title = applicationContext.getString(2131951745)
        NotificationHelper(context).showNotification(title, alert, 0,
            Intent(context, StartActivity::class.java))
      }
    } else if (message.notification != null) {
      val title = message.notification?.title
      val body = message.notification?.body
      if (title != null && body != null) {
        val notificationIntent = Intent(applicationContext, StartActivity::class.java)
        // Every data pair becomes an extra, so StartActivity receives the payload when the
        // notification is opened.
        for ((key, value) in message.data) {
          AppLogger.log("adding data: key[$key], value[$value]")
          notificationIntent.putExtra(key, value)
        }
        // Passes 1 when the message has data and 0 otherwise; the alert branch always passes 0.
        val hasData = if (message.data.isNotEmpty()) 1 else 0
        NotificationHelper(applicationContext).showNotification(title, body, hasData,
            notificationIntent)
      }
    }
  }

  override fun onNewToken(token: String) = AppLogger.log("onNewToken: $token").also {
    coroutineScope.launch { entryPoint.getRepository().registerPushTokenInternal(token, "refresh") }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling the scope stops a token registration that is still pending.
    coroutineScope.cancel()
  }

  @EarlyEntryPoint
  @InstallIn(SingletonComponent::class)
  interface PushServiceEntryPoint {
    fun getRepository(): PushTokenRepository
  }
}
