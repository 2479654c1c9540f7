/*
 * Checks that the Application the manifest names is App with its graph-injected fields set. It
 * also checks that the launcher intent resolves to StartActivity, which then shows both the log-in
 * and demo buttons. The test keeps its own list of controllers rather than using OpenedActivities,
 * so no Compose dispatcher reset runs before it.
 */
package com.selvozo.crow.start

import android.app.Activity
import android.content.Intent
import com.selvozo.App
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The object graph in (the graph-in): the Application that the manifest names is built and
 * injected by the graph, and its launcher shows the start screen of a signed-out user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class GraphInStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened in this test, kept so that close can tear each one down.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before fun keyStore() {
        FakeAndroidKeyStore.install()
    }

    @org.junit.After fun close() {
        // Tears down newest first, with runCatching so one failing teardown neither stops the rest
        // nor hides the test's own result.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // setup drives the activity through create, start, resume and visible before the looper is
        // settled.
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        // Runs 30 main-looper rounds with 50 ms sleeps (about 1.5 s), so that work handed back
        // from background threads gets to run.
        settle()
        return controller.get()
    }

    @Test fun appStartsAndTheLauncherShowsTheStartScreen() {
        val application = app
        // The message names the actual Application class when it isn't App.
        assertTrue("the Application is ${application.javaClass.name}", application is App)
        // The graph injected App's fields as it started (lateinit: reading one throws if not).
        assertNotNull((application as App).workerFactory)
        assertNotNull(application.trackingUtil)

        // Resolved from the manifest's launcher activity; a null intent would fail at the !!
        // below.
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)
        assertEquals(StartActivity::class.java.name, launcher!!.component!!.className)
        val start = open(StartActivity::class.java, launcher)
        assertTrue(settleUntil(10) { "start_login" in tags(start) })
        assertTrue("start_demo" in tags(start))
    }
}
