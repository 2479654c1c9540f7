package com.selvozo.crow.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The graph-in's sign-in: a password sign-in of a stubs/data.json user (the start's USER_NAME and
 * USER_PASSWORD extras) and the web sign-in from the start screen's log-in button, against the
 * stand-in server, reach the main screen's home dashboard of the user's default panel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class GraphInSignInTest : GraphInTest() {

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = activities.open(type, intent)

    @Test fun passwordSignInReachesTheHomeScreen() {
        // The notification permission that the start asks for once signed in, as the user grants it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: Intent? = null
        val opened = settleUntil(30) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        }
        assertTrue("no screen opened after the sign-in: ${start.viewModel.startViewStatus.value} ${texts(start)}", opened)
        assertEquals(CrowActivity::class.java.name, next!!.component!!.className)
        assertTrue(start.isFinishing)

        val home = open(CrowActivity::class.java, next!!)
        // The home dashboard of the signed-in user's default panel (Home, disarmed), with the bottom bar.
        assertTrue("no home dashboard: ${texts(home)}\n${GraphInTestSupport.describe(home)}", settleUntil(30) { "arming_slider" in tags(home) })
        assertTrue("NavigationBar" in tags(home))
        assertTrue(texts(home).toString(), "Disarmed" in texts(home))
    }

    /**
     * The start screen's log-in button: auth0 opens the sign-in service's page (the stand-in's, in
     * the browser, StandInBrowser), the user signs in there, its redirect comes back to the app and
     * the start hands over to the main screen.
     */
    @Test fun webSignInReachesTheHomeScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StandInBrowser.install(app)
        val start = open(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(settleUntil(10) { "start_login" in tags(start) })
        GraphInTestSupport.click(start, "start_login")

        val pages = mutableListOf<String>()
        var home: Activity? = null
        settleUntil(90) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null && StandInBrowser.opens(next)) {
                pages += next.data!!.path.orEmpty()
                activities.deliver(StandInBrowser.answer(app, next, "anna@example.com", "Anna-pass-1"))
            } else if (next?.component != null) {
                home = activities.deliver(next).takeIf { it is CrowActivity }
            }
            home != null
        }
        assertTrue("the sign-in page was not opened: $pages", "/authorize" in pages)
        assertTrue("no main screen after the web sign-in: ${start.viewModel.startViewStatus.value}", home != null)
        assertTrue("no home dashboard: ${texts(home!!)}", settleUntil(30) { "arming_slider" in tags(home!!) })
        assertTrue(texts(home!!).toString(), "Disarmed" in texts(home!!))
    }
}

