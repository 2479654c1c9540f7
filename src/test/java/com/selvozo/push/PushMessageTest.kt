package com.selvozo.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.freshWorkManager
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import dagger.hilt.android.EarlyEntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages through the graph: signed in as a stubs/data.json user, a new token from Firebase is
 * registered at the stand-in, and a message with a notification is then shown to the user.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun setUp() {
        FakeAndroidKeyStore.install()
        freshWorkManager(app)
    }

    @After fun close() = activities.close()

    @Test fun newTokenIsRegisteredAndAMessageIsShown() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        assertTrue("the sign-in opened no screen", signIn(activities, app))
        val login = EarlyEntryPoints.get(app, PushService.PushServiceEntryPoint::class.java).getRepository().login

        val service = Robolectric.setupService(PushService::class.java)
        service.onNewToken("stand-in-push-token")
        assertTrue("the token was not registered", settleUntil(20) { !login.shouldRegisterPushTokenToServer })

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Home")
            putString("gcm.n.body", "The alarm was armed")
        }))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Home", shown.single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The alarm was armed", shown.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
