package com.selvozo.crow.emailverified

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.config.ServerConfig
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeSteps.nodes
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * E-mail verification from the program's start: a stubs/data.json user whose e-mail is not verified
 * (ben) signs in, the stand-in refuses his panel list (403), and the start shows the e-mail
 * verification page (EmailNotVerifiedFragment) with his address; its button sends the verification
 * e-mail again, and the page says so; once ben has opened the e-mail's link, the page's refresh link
 * asks the start again, which opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EmailNotVerifiedStartTest : GraphInTest() {

    @Test fun unverifiedUserGetsTheVerificationPageAndResends() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app, "ben@example.com", "Ben-pass-2")
        assertTrue("no e-mail verification page: ${texts(start)}", until(90) { texts(start).any { "ben@example.com" in it } })

        clickText(start, "Send the link again")
        assertTrue("the verification e-mail was not sent again: ${texts(start)}",
            until(30) { "A new verification e-mail has been sent." in texts(start) })

        // Ben opens the link of the e-mail (on the stand-in), then the page's refresh link ("didn't get the e-mail? ...",
        // a ClickableText: tapped where its link text is laid out) asks the start again, which now opens the main screen.
        URL(ServerConfig.DEFAULT.baseUrl.replace("/api/", "/stub/verify-email?email=ben%40example.com")).readText()
        val line = nodes(start).first { node -> texts(node).any { "Refresh" in it } }
        val layouts = mutableListOf<TextLayoutResult>()
        line.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val shown = layouts.single().layoutInput.text.text
        val at = line.positionInWindow + layouts.single().getBoundingBox(shown.indexOf("Refresh") + 2).center
        val page = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        }
        var next: Intent? = null
        assertTrue("the refresh opened no main screen: ${texts(start)}", until(60) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next?.component?.className == CrowActivity::class.java.name
        })
    }
}
