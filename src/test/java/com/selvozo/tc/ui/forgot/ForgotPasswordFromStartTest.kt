/*
 * Runs the forgot-password flow from StartActivity into ForgotPasswordActivity under Robolectric,
 * with native graphics on a fixed phone-size configuration. The start screen is polled until the
 * link's tag appears, and the intent its click starts is caught and delivered to build the form.
 * One form is then used for a refused address and then an accepted one, so its view lookups are
 * made once and reused for both attempts.
 */
package com.selvozo.tc.ui.forgot

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.click
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Forgot password from the start: the start's link opens the form; an address the stand-in does not
 * know is refused (the error shown, the reset offered again), a stubs/data.json user's address gets its
 * reset (the form then names the address); back closes the form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ForgotPasswordFromStartTest : GraphInTest() {

    @Test fun unknownAddressIsRefusedAndAUsersGetsItsReset() {
        val start = activities.open(StartActivity::class.java, Intent(app, StartActivity::class.java))
        // The link is found by its view tag, not by an id, and is only clicked once the tag shows
        // up.
        assertTrue(settleUntil(10) { "start_forgot_password" in tags(start) })
        click(start, "start_forgot_password")
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the first non-null
        // one is kept in next instead of being read again on a later poll.
        assertTrue(settleUntil(10) { next = next ?: shadowOf(start).nextStartedActivity; next != null })
        val form = activities.deliver(next!!) as ForgotPasswordActivity
        val email = form.findViewById<TextInputEditText>(R.id.input_field)
        val reset = form.findViewById<View>(R.id.second_button)
        val before = form.findViewById<View>(R.id.right_layout)
        val after = form.findViewById<View>(R.id.left_layout)

        email.setText("nobody@example.com")
        reset.performClick()
        // The refusal is only checked as some toast appearing; its text is not compared.
        assertTrue("the unknown address was not refused", settleUntil(20) { ShadowToast.getLatestToast() != null })
        // The button must be clickable again and the loader hidden before the second address is
        // tried; the sent-state layout stays hidden.
        assertTrue(settleUntil(5) { reset.visibility == View.VISIBLE && form.findViewById<View>(R.id.loader).visibility == View.GONE })
        assertEquals(View.VISIBLE, before.visibility)
        assertEquals(View.GONE, after.visibility)

        email.setText("anna@example.com")
        reset.performClick()
        // The failure message carries the latest toast text, which shows why a reset was refused.
        assertTrue("the reset was not sent: ${ShadowToast.getTextOfLatestToast()}", settleUntil(20) { after.visibility == View.VISIBLE })
        assertEquals(View.GONE, before.visibility)
        assertEquals("anna@example.com", form.findViewById<TextView>(R.id.status_label).text.toString())

        // first_button is the back action; clicking it finishes the form.
        form.findViewById<View>(R.id.first_button).performClick()
        assertTrue(form.isFinishing)
    }
}
