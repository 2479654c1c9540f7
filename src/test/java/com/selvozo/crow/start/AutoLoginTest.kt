package com.selvozo.crow.start

import android.content.Intent
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.start.GraphInTestSupport.restartApp
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.GraphInTestSupport.standInAnswers
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.ui.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Auto login: a user who signed in and starts the app again (a new process: App and its graph anew)
 * goes from the launcher straight to the main screen; the session comes back from the stored
 * credentials (auth0's credentials manager), with no sign-in. Started while the backend does not
 * answer, the start shows its error dialog; once the backend answers again, its Retry reaches the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AutoLoginTest {

    private val first = OpenedActivities()
    private var again: OpenedActivities? = null

    @Before fun keyStore() {
        FakeAndroidKeyStore.install()
    }

    @After fun close() {
        again?.close()
        first.close()
    }

    /** A user signed in, the app started again from the launcher (with the stand-in answering or not). */
    private fun startAgain(answering: Boolean = true): StartActivity {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        assertTrue("the sign-in opened no screen", signIn(first, RuntimeEnvironment.getApplication()))
        first.close()
        if (!answering) assumeTrue("no stand-in of this JVM to stop", standInAnswers(false))

        val app = restartApp()
        val activities = OpenedActivities().also { again = it }
        return activities.open(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Test fun signedInUserStartsAgainOnTheHomeScreen() {
        val start = startAgain()
        val app = RuntimeEnvironment.getApplication()
        val activities = again!!
        assertSame("the start runs in the first App", app, start.application)
        var next: Intent? = null
        assertTrue(
            "the start opened no screen: ${start.viewModel.startViewStatus.value} ${texts(start)}",
            settleUntil(30) { next = shadowOf(app).nextStartedActivity; next != null },
        )
        assertEquals(CrowActivity::class.java.name, next!!.component!!.className)
        assertFalse("the start asked for a sign-in", "start_login" in tags(start))

        val home = activities.open(CrowActivity::class.java, next!!)
        assertTrue("no home dashboard: ${texts(home)}", settleUntil(30) { "arming_slider" in tags(home) })
        assertTrue(texts(home).toString(), "Disarmed" in texts(home))
    }

    @Test fun retryAfterTheBackendAnsweredNotReachesTheHomeScreen() {
        val start = try { startAgain(answering = false).also { start ->
            assertTrue("no error dialog: ${start.viewModel.startViewStatus.value}", settleUntil(60) { retry(start) != null && "Log out" in labels(start) })
        } } finally { standInAnswers(true) }
        retry(start)!!.config[SemanticsActions.OnClick].action!!.invoke()
        var next: Intent? = null
        assertTrue("Retry opened no screen: ${start.viewModel.startViewStatus.value}", settleUntil(60) { next = shadowOf(start.application).nextStartedActivity; next != null })
        assertEquals(CrowActivity::class.java.name, next!!.component!!.className)
        val home = again!!.open(CrowActivity::class.java, next!!)
        assertTrue("no home dashboard: ${texts(home)}", settleUntil(30) { "arming_slider" in tags(home) })
    }

    /** The texts of the start and of its dialogs. */
    private fun labels(start: StartActivity) = nodes(start).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The Retry of the start's error dialog, once shown. */
    private fun retry(start: StartActivity) = nodes(start).firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Retry" }
    }
}
