/*
 * Exercises the demo path end to end. It installs the key store provider, opens StartActivity and
 * waits for its demo button, then clicks it. It takes the intent the click started and checks that
 * it targets CrowActivity. It then opens that screen and advances the main looper's clock until
 * the arming slider shows. Each test instance gets its own OpenedActivities, whose activities are
 * torn down in @After.
 */
package com.selvozo.crow.start

import android.app.Activity
import android.content.Intent
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.start.GraphInTestSupport.click
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The graph-in's demo: the start screen's demo button opens the main screen, whose home dashboard
 * shows the demo panel (the app's demo services, no server).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class GraphInDemoTest {

    /**
     * A getter, so each use reads the current Application instead of one captured when the test
     * was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own list and the
     * freshCompose reset in its init.
     */
    private val activities = OpenedActivities()

    @Before fun keyStore() {
        FakeAndroidKeyStore.install()
    }

    @org.junit.After fun close() = activities.close()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = activities.open(type, intent)

    @Test fun demoOpensTheHomeDashboardOfTheDemoPanel() {
        val start = open(StartActivity::class.java, Intent(app, StartActivity::class.java))
        // settleUntil returns false once 10 seconds pass, so the assertion fails if the button
        // never appears.
        assertTrue(settleUntil(10) { "start_demo" in tags(start) })
        click(start, "start_demo")
        var next: Intent? = null
        assertTrue("no screen opened after the demo tap", settleUntil(10) {
            // Keeps the first intent found, checking the activity's queue and then the
            // application's, since the start may be issued through either context.
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        assertEquals(CrowActivity::class.java.name, next!!.component!!.className)

        // Opens the started intent as a new activity, because Robolectric only records a
        // startActivity call and does not act on it.
        val home = open(CrowActivity::class.java, next!!)
        // The demo services wait (delay) on the main looper, whose clock moves only as the test moves it.
        assertTrue("no home dashboard: ${GraphInTestSupport.texts(home)}\n${GraphInTestSupport.describe(home)}", settleUntil(30) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); "arming_slider" in tags(home) })
    }
}
