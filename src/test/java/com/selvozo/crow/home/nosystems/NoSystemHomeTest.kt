package com.selvozo.crow.home.nosystems

import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import com.selvozo.crow.start.GraphInTest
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
 * The home of an account without a system: hana (stubs/data.json) has no panel, so the start opens the
 * main screen, whose home is the no-system page (NoSystemFragment: the customer service number, log out),
 * with no dialog over it; its log out signs her out and starts the app anew on the start screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class NoSystemHomeTest : GraphInTest() {

    @Test fun anAccountWithoutPanelsShowsTheNoSystemPageAndLogsOut() {
        val next = screenAfterSignIn(activities, app, "hana@example.com", "Hana-pass-8", 60)
        assertEquals(CrowActivity::class.java.name, next.component!!.className)
        val home = activities.open(CrowActivity::class.java, next)
        assertTrue("no no-system page: ${texts(home)}", until(30) { "No alarm system yet" in texts(home) })
        assertTrue("no customer service number: ${texts(home)}", texts(home).any { it.startsWith("Your account has no alarm system yet. Call customer service at ") && it.any(Char::isDigit) })
        assertFalse("a dialog over the no-system page: ${texts(home)}", until(5) { ShadowDialog.getShownDialogs().any { it.isShowing } })

        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        clickText(home, "Log out")
        var started: android.content.Intent? = null
        assertTrue("log out started nothing", until(30) {
            started = started ?: shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            started != null
        })
        assertEquals(StartActivity::class.java.name, started!!.component!!.className)
        val again = activities.open(StartActivity::class.java, started!!)
        assertTrue("not signed out: ${tags(again)}", until(30) { "start_login" in tags(again) })
    }
}
