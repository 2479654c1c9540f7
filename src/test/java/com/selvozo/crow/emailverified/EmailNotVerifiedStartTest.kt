package com.selvozo.crow.emailverified

import android.Manifest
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
 * e-mail again, and the page says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EmailNotVerifiedStartTest : GraphInTest() {

    @Test fun unverifiedUserGetsTheVerificationPageAndResends() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app, "ben@example.com", "Ben-pass-2")
        assertTrue("no e-mail verification page: ${texts(start)}", until(90) { texts(start).any { "ben@example.com" in it } })

        clickText(start, "AcceptLink")
        assertTrue("the verification e-mail was not sent again: ${texts(start)}",
            until(30) { "ResendVerificationEmailSuccess" in texts(start) })
    }
}
