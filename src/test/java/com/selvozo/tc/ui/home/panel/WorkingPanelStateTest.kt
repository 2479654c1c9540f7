package com.selvozo.tc.ui.home.panel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.scheduled.views.ContactItemView
import app.scheduled.views.ContextView
import app.scheduled.views.TimeSlotItemView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.models.AppUser
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.components.ComponentList
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.scheduled.ScheduledAddAdmin
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate
import com.selvozo.tc.ui.scheduled.ScheduledChangeDateCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The older home's panel state: dora (stubs/data.json) signs in at the start; her default panel, Lodge, is a legacy
 * panel being installed (installation status Working), so the start opens ValdelixActivity, whose PanelFragment shows
 * the working state; its order link opens the ordered components. A legacy panel whose installation is planned
 * shows the scheduled state: ruth's Hut books another of its free dates and chooses or adds its property contact, and
 * sven's Croft, whose date can no longer change, opens the page with customer service's number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WorkingPanelStateTest : GraphInTest() {

    @Test fun aPanelBeingInstalledShowsItsWorkingState() {
        val next = screenAfterSignIn(activities, app, "dora@example.com", "Dora-pass-4", 30)
        assertEquals(ValdelixActivity::class.java.name, next.component!!.className)

        val home = activities.open(ValdelixActivity::class.java, next)
        assertTrue("no working state", settleUntil(30) {
            working(home.supportFragmentManager)?.view?.findViewById<View>(R.id.workingIcon)?.visibility == View.VISIBLE
        })
        val view = working(home.supportFragmentManager)!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.workingPanelLoader).visibility)
        val icon = view.findViewById<ImageView>(R.id.workingIcon)
        assertTrue("the working icon shows no image", icon.drawable != null && icon.width > 0)
        val seeOrder = view.findViewById<TextView>(R.id.seeOrder)
        assertEquals(View.VISIBLE, seeOrder.visibility)
        assertEquals("See your order", seeOrder.text.toString())

        seeOrder.performClick()
        settle()
        assertEquals(ComponentList::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** eva's panel Cabin is a legacy panel whose installation is planned: the older home shows its scheduled state with the booked date. */
    @Test fun aPlannedPanelShowsItsScheduledStateWithTheBookedDate() {
        val view = scheduledPage("eva@example.com", "Eva-pass-5").second
        assertEquals("Monday 11 January 2027", view.findViewById<TextView>(R.id.bookedDate).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bookedTime).visibility)
    }

    /** ruth's Hut: its booked date opens the free time slots; the one chosen is booked, and the page shows it. */
    @Test fun aScheduledPanelBooksAnotherDate() {
        val (home, page) = scheduledPage("ruth@example.com", "Ruth-pass-21")
        val date = page.findViewById<TextView>(R.id.bookedDate)
        assertEquals("Monday 01 February 2027", date.text.toString())
        assertEquals("See your order", page.findViewById<TextView>(R.id.seeOrder).text.toString())
        listOf(R.id.scheduledIcon, R.id.arrow, R.id.propertyContactArrow).forEach { icon ->
            val image = page.findViewById<ImageView>(icon)
            assertTrue("${page.resources.getResourceEntryName(icon)} shows no image", image.isShown && image.drawable != null && image.width > 0)
        }

        page.findViewById<View>(R.id.bookingView).performClick()
        val request = shadowOf(home).nextStartedActivityForResult!!.intent
        assertEquals(ScheduledChangeDate::class.java.name, request.component?.className)
        val slots = activities.open(ScheduledChangeDate::class.java, request)
        fun rows() = slots.binding.itemList.getItems().filterIsInstance<TimeSlotItemView>()
        assertTrue("no time slots: ${shown(slots)}", settleUntil(30) { rows().size == 3 })
        assertTrue(shown(slots).toString(), shown(slots).containsAll(listOf("Date", "Choose a free time for the installation.", "Confirm")))
        assertActionBar(slots, "Change date")
        rows()[2].performClick()
        assertTrue(rows()[2].selected && rows().count { it.selected } == 1)
        slots.binding.confirmButton.performClick()
        assertTrue("the slot was not booked", settleUntil(30) { slots.isFinishing })

        shadowOf(home).receiveResult(request, shadowOf(slots).resultCode, shadowOf(slots).resultIntent)
        assertTrue("the page reads ${date.text}", settleUntil(30) { date.text.toString() == "Thursday 04 February 2027" })
        val free = runBlocking(Dispatchers.IO) { (slots.settingsRepository.settingsApi.getInstallationTimeSlots("01000121") as ApiResult.Success).value }
        assertEquals(listOf("TS-1", "TS-2"), free.map { it.id })
    }

    /** sven's Croft, whose date can no longer change: its booked date opens the call page with customer service's number. */
    @Test fun aDateThatCantChangeOpensTheCallPage() {
        val (home, page) = scheduledPage("sven@example.com", "Sven-pass-22")
        page.findViewById<View>(R.id.bookingView).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ScheduledChangeDateCall::class.java.name, next?.component?.className)
        val call = activities.open(ScheduledChangeDateCall::class.java, next)
        assertTrue(shown(call).toString(), shown(call).containsAll(listOf("Installation date",
            "The installation date can't be changed in the app any more. Call customer service to change it.", "Date", "+47 00 00 00 00")))
        val close = call.window.decorView.allViews.filterIsInstance<ImageView>().first { it.contentDescription == "Close" }
        assertTrue(close.isShown && close.drawable != null)
        close.performClick()
        assertTrue(call.isFinishing)
    }

    /** ruth's Hut: the property contact row lists the panel's contacts, each with its access; another is chosen, and the stand-in holds it. */
    @Test fun thePropertyContactIsChosenFromTheList() {
        val contacts = propertyContacts()
        fun rows() = contacts.binding.itemList.getItems().filterIsInstance<ContactItemView>()
        assertTrue(shown(contacts).toString(), shown(contacts).containsAll(listOf("Choose the contact person for the installation.",
            "Ruth Holm", "Per Holm", "+4791230022", "Limited access", "Add admin", "Confirm")))
        val roles = rows().associate { row -> row.user.fullName to row.findViewById<TextView>(R.id.role).takeIf { it.isShown }?.text.toString() }
        assertEquals(mapOf("Ruth Holm" to "Legal owner", "Per Holm" to "Limited access"), roles)
        assertActionBar(contacts, "Change contact")
        rows().first { it.user.firstName == "Per" }.performClick()
        assertTrue("the stand-in holds ${stored(contacts)}", settleUntil(30) { stored(contacts).filter { it.isPropertyContact }.map { it.fullName } == listOf("Per Holm") })
        contacts.binding.actionButton.performClick()
        assertTrue(contacts.isFinishing)
    }

    /** ruth's Hut: the contact list's add step refuses an empty first name, then saves the new contact on the stand-in. */
    @Test fun theAddStepRefusesAnEmptyFieldAndSavesANewContact() {
        val contacts = propertyContacts()
        contacts.binding.itemList.getItems().filterIsInstance<ContextView>().single().performClick()
        val next = shadowOf(contacts).nextStartedActivity
        assertEquals(ScheduledAddAdmin::class.java.name, next?.component?.className)
        val add = activities.open(ScheduledAddAdmin::class.java, next)
        assertTrue(shown(add).toString(), shown(add).containsAll(listOf("Add an administrator of the property.", "Name", "Mobile phone",
            "An invitation to the app is sent by SMS to this number.", "Done")))
        assertActionBar(add, "Add admin")
        with(add.binding) {
            assertEquals(listOf("First name", "Last name", "Mobile phone"), listOf(firstNameInput, lastNameInput, mobileInput).map { it.hint.toString() })
            doneButton.performClick()
            settle()
            assertEquals("Enter a first name.", firstNameInput.error?.toString())
            assertFalse(add.isFinishing)
            firstNameInput.setText("Kari")
            lastNameInput.setText("Holm")
            mobileInput.setText("+4791230024")
            doneButton.performClick()
        }
        assertTrue("the contact was not saved", settleUntil(30) { add.isFinishing })
        assertEquals(listOf("Ruth Holm", "Per Holm", "Kari Holm +4791230024"),
            stored(contacts).map { if (it.firstName == "Kari") "${it.fullName} ${it.phoneNumber}" else it.fullName })
    }

    /** [user] signs in from the start: the older home and its scheduled panel's page, once it shows the booked date. */
    private fun scheduledPage(user: String, password: String): Pair<ValdelixActivity, View> {
        val home = activities.open(ValdelixActivity::class.java, screenAfterSignIn(activities, app, user, password, 30))
        assertTrue("no scheduled state", settleUntil(30) { scheduled(home.supportFragmentManager)?.view?.findViewById<TextView>(R.id.bookedDate)?.isShown == true })
        return home to scheduled(home.supportFragmentManager)!!.requireView()
    }

    /** ruth's scheduled page's property contact row, tapped: the contact list, once it lists the Hut's two contacts. */
    private fun propertyContacts(): ScheduledChangeContact {
        val (home, page) = scheduledPage("ruth@example.com", "Ruth-pass-21")
        assertEquals("Ruth Holm", page.findViewById<TextView>(R.id.propertyContactName).text.toString())
        page.findViewById<View>(R.id.propertyContact).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ScheduledChangeContact::class.java.name, next?.component?.className)
        val contacts = activities.open(ScheduledChangeContact::class.java, next)
        assertTrue("no contacts: ${shown(contacts)}", settleUntil(30) { contacts.binding.itemList.getItems().filterIsInstance<ContactItemView>().size == 2 })
        return contacts
    }

    /** The Hut's property contacts as the stand-in has them. */
    private fun stored(screen: ScheduledChangeContact): List<AppUser> = runBlocking(Dispatchers.IO) {
        (screen.settingsRepository.settingsApi.getPropertyContacts("01000121") as ApiResult.Success).value
    }

    /** The texts that [screen] shows. */
    private fun shown(screen: Activity): List<String> =
        screen.window.decorView.allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    private fun scheduled(manager: FragmentManager): ScheduledPanelFragment? = manager.fragments.firstNotNullOfOrNull { it as? ScheduledPanelFragment ?: scheduled(it.childFragmentManager) }

    private fun working(manager: FragmentManager): WorkingPanelFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? WorkingPanelFragment ?: working(fragment.childFragmentManager)
    }
}
