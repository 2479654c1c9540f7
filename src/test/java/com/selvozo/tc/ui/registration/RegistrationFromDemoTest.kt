package com.selvozo.tc.ui.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.click
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.tc.R
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.tapUp
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import preferences.DemoPreferences
import java.util.concurrent.TimeUnit

/**
 * The registration from the demo: the demo home's Register button opens the first step, which ends
 * demo mode; stubs/data.json's customer 700100300 gives his number and phone (back from the second
 * step by its up arrow and by Back, the first offers Next again), the SMS's one-time code, then his
 * e-mail twice and a password that the third step refuses as too weak, then a valid
 * one; the last page shows the customer service number and its done button starts the app anew,
 * where the new customer signs in on the stand-in (his e-mail not verified yet: the verification page).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RegistrationFromDemoTest : GraphInTest() {

    /** The screen that [from] started, opened. */
    private fun opened(from: Activity): Activity {
        var next: Intent? = null
        assertTrue("${from.javaClass.simpleName} opened no screen", settleUntil(30) {
            next = next ?: shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        return activities.deliver(next!!)
    }

    private fun EditText.type(text: String) = setText(text)

    @Test fun demoRegistersANewCustomerWhoThenSignsIn() {
        val start = activities.open(StartActivity::class.java, Intent(app, StartActivity::class.java))
        assertTrue(settleUntil(10) { "start_demo" in tags(start) })
        click(start, "start_demo")
        val home = opened(start) as CrowActivity
        // The demo services wait (delay) on the main looper, whose clock moves only as the test moves it.
        assertTrue("no Register on the demo home: ${texts(home)}",
            settleUntil(30) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); "demo_register" in tags(home) })
        click(home, "demo_register")

        val step1 = opened(home) as Step1Activity
        assertFalse("the first step left demo mode on", DemoPreferences(app.getSharedPreferences("demo_preferences", 0)).isDemoMode())
        assertActionBar(step1, "Registration")
        step1.binding.customerNumberInput.type("700100300")
        step1.binding.phoneInput.type("90011223")
        step1.binding.nextButton.performClick()

        // Back from the second step (its up arrow, then Back), the first shows Next again, its loader gone, and Next goes on.
        val step1Controller = activities.controllerOf(step1)
        for (leave in listOf<(Activity) -> Unit>({ tapUp(it) }, { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() })) {
            val left = opened(step1) as Step2Activity
            step1Controller.pause().stop()
            leave(left)
            assertTrue("the second step stays", left.isFinishing)
            step1Controller.restart().resume()
            settle()
            assertTrue("no Next on the first step", step1.binding.nextButton.isShown && step1.binding.nextButton.height > 0)
            assertFalse("the first step's loader shows", step1.findViewById<View>(com.selvozo.crow.R.id.step1_loader).isShown)
            step1.binding.nextButton.performClick()
        }
        val step2 = opened(step1) as Step2Activity
        assertActionBar(step2, "Registration")
        step2.binding.codeInput.type("551177")
        step2.binding.nextButton.performClick()

        // The third step: the name and e-mail address that the stand-in holds for the customer.
        val step3 = opened(step2) as Step3Activity
        assertActionBar(step3, "Registration")
        assertEquals("carl@example.com", step3.binding.emailInput1.text.toString())
        assertEquals("Carl Dahl", step3.binding.nameInput.text.toString())
        step3.binding.emailInput2.type("carl@example.com")
        step3.binding.password1Input.type("carlpass")
        step3.binding.password2Input.type("carlpass")
        step3.binding.checkbox.performClick()
        step3.binding.nextButton.performClick()
        settle()
        assertEquals(step3.translationService.getString(R.string.registration_password_weak), step3.binding.password1Input.error?.toString())
        assertNull("a refused password went on", shadowOf(step3).nextStartedActivity)
        assertEquals(View.VISIBLE, step3.binding.nextButton.visibility)

        step3.binding.password1Input.type("Carl-pass-9")
        step3.binding.password2Input.type("Carl-pass-9")
        step3.binding.nextButton.performClick()
        val step4 = opened(step3) as Step4Activity
        val thanks = step4.findViewById<android.widget.TextView>(com.selvozo.crow.R.id.thank_you_text).text.toString()
        assertTrue(thanks, thanks.endsWith(" +4722000000"))

        step4.findViewById<View>(com.selvozo.crow.R.id.done_button).performClick()
        var restart: Intent? = null
        assertTrue(settleUntil(10) { restart = restart ?: shadowOf(step4).nextStartedActivity; restart != null })
        assertEquals(StartActivity::class.java.name, restart!!.component!!.className)

        // The new customer on the stand-in: his sign-in is taken, and his panel list waits on his e-mail's verification.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val signedIn = activities.startSignedIn(app, "carl@example.com", "Carl-pass-9")
        assertTrue("no e-mail verification page for the new customer: ${HomeSteps.texts(signedIn)}",
            HomeSteps.until(90) { HomeSteps.texts(signedIn).any { "carl@example.com" in it } })
    }
}
