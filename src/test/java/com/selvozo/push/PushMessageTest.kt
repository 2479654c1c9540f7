/*
 * The push service runs inside the app graph that GraphInTest sets up. A user signs in, then a new
 * token is handed to PushService, and the test waits until the login state no longer asks for
 * registration. After that a notification message is delivered, and the shadow NotificationManager
 * is read for what was posted. WorkManager is reset before each test.
 */
package com.selvozo.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.freshWorkManager
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import dagger.hilt.android.EarlyEntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages through the graph: signed in as a stubs/data.json user, a new token from Firebase is
 * registered at the stand-in, and a message with a notification is then shown to the user.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : GraphInTest() {

    @Before fun setUp() {
        freshWorkManager(app)
    }

    @Test fun newTokenIsRegisteredAndAMessageIsShown() {
        assertTrue("the sign-in opened no screen", signIn(activities, app))
        // The login object comes from the same repository the service's entry point exposes, so
        // its flag reflects what onNewToken set off.
        val login = EarlyEntryPoints.get(app, PushService.PushServiceEntryPoint::class.java).getRepository().login

        val service = Robolectric.setupService(PushService::class.java)
        service.onNewToken("stand-in-push-token")
        // Registration does not finish inside onNewToken, so the flag is polled for up to 20
        // seconds.
        assertTrue("the token was not registered", settleUntil(20) { !login.shouldRegisterPushTokenToServer })

        // The gcm.n.* keys are Firebase's data-bundle form of a notification payload, and gcm.n.e
        // set to "1" marks the message as carrying one.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Home")
            putString("gcm.n.body", "The alarm was armed")
        }))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one is expected, so nothing earlier in the test, sign-in or token registration,
        // may have posted a notification.
        assertEquals(1, shown.size)
        assertEquals("Home", shown.single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The alarm was armed", shown.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
