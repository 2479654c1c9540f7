package com.selvozo.crow.planned

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The planned installation from the start: jon (stubs/data.json) owns the new panel Loft, whose installation is
 * planned, so the main screen opens the planned installation page with the booked date; its change date opens
 * the free time slots, and the last one, booked, is the date that the page reads back from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PlannedInstallationFromStartTest : GraphInTest() {

    @Test fun theBookedDateChangesToAChosenTimeSlot() {
        val next = screenAfterSignIn(activities, app, "jon@example.com", "Jon-pass-10", 60)
        assertEquals(CrowActivity::class.java.name, next.component!!.className)
        val home = activities.open(CrowActivity::class.java, next)
        fun booked() = home.findViewById<TextView>(R.id.booked_date_text)?.takeIf { it.isShown }?.text?.toString().orEmpty()
        assertTrue("no booked date on the planned installation page", until(30) { booked().isNotEmpty() })
        val before = booked()

        val change = home.findViewById<TextView>(R.id.change_date_button)
        assertTrue("the date can't be changed", change.isShown && change.isEnabled)
        change.performClick()
        assertTrue("no time slots: ${texts(home)}", until(30) { "Change the installation date" in texts(home) && slots(home).size == 3 })
        click(slots(home).last())
        clickText(home, "Confirm")
        assertTrue("the booking did not reach the page", until(30) { booked().isNotEmpty() && booked() != before })
    }

    /** The time slot rows: the clickable rows of the list that are not its buttons. */
    private fun slots(home: CrowActivity) = nodes(home).filter {
        SemanticsActions.OnClick in it.config && texts(it).any { text -> text.any(Char::isDigit) } && "Confirm" !in texts(it)
    }
}
