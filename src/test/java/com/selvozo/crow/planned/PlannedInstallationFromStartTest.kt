package com.selvozo.crow.planned

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.selvozo.App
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The planned installation from the start: jon (stubs/data.json) owns the new panel Loft, whose installation is
 * planned, so the main screen opens the planned installation page with its texts and the booked date; who will be
 * at home lists the panel's owner and administrator, the stand-in's property contact checked, and the other one
 * picked becomes the contact on the stand-in and on the page; its change date opens the free time slots, and the
 * last one, booked, is the date that the page reads back from the stand-in.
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
        fun shown(id: Int) = home.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        assertEquals(listOf("Your alarm system", "Getting ready for the installation", "Hi, Jon Vik", "Your installation is booked for",
            "Change installation date", "Who will be at home?", "Choose the person who will let the installer in.", "Add administrator"),
            listOf(R.id.header_title, R.id.header_subtitle, R.id.greeting_text, R.id.booking_status_text, R.id.change_date_button,
                R.id.who_at_home_text, R.id.who_at_home_subtitle_text, R.id.add_admin_button).map(::shown))

        // Who will be at home: the panel's owner and administrator, the property contact checked; picking the
        // other makes it the contact on the stand-in, and the page reads it back.
        val users = home.findViewById<RecyclerView>(R.id.users_list)
        fun rows() = (0 until users.childCount).map { users.getChildAt(it) }.filter { it.isShown }
        fun people() = rows().map { it.findViewById<RadioButton>(R.id.user_name) }.associate { it.text.toString() to it.isChecked }
        assertTrue("who will be at home: ${people()}", until(30) { people() == mapOf("Jon Vik" to true, "Siri Vik" to false) })
        val installation = ((app as App).generatedComponent() as AppComponent).plannedInstallationRepositoryProvider.get()
        fun contact() = runBlocking(Dispatchers.IO) {
            (installation.getPropertyContacts("01000108") as ApiResult.Success).value.filter { it.isPropertyContact }.map { it.id }
        }
        rows().single { it.findViewById<RadioButton>(R.id.user_name).text == "Siri Vik" }.performClick()
        assertTrue("the pick did not reach the stand-in: ${contact()}", until(30) { contact() == listOf("P-1030") })
        assertTrue("the page does not show the pick: ${people()}", until(30) { people() == mapOf("Jon Vik" to false, "Siri Vik" to true) })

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
