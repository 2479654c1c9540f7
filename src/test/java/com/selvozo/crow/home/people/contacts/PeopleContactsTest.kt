package com.selvozo.crow.home.people.contacts

import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment
import com.selvozo.crow.dialog.smscode.SmsCodeDialog
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The people home from the start: signed in as a stubs/data.json owner, the dashboard's People tile
 * opens the people home with the stand-in's counts; its Contacts card asks for the SMS code (the
 * contacts are read with it) and opens the contact list on the stand-in's contacts; the list's add opens the
 * add contact sheet. A JVM of its own
 * (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PeopleContactsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun peopleHomeOpensTheContactsWithTheSmsCode() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val home = signedInHome(activities, app)
        assertTrue("no People tile: ${tags(home)}", until(30) { "People.Mini.App" in tags(home) })
        click(home, "People.Mini.App")
        // The stand-in's panel Home: its two permanent users.
        assertTrue("no people home: ${texts(home)}", until(20) { "2 permanent users" in texts(home) && "at Home" in texts(home) })

        clickText(home, "Contacts")
        assertTrue("no SMS code asked", until(10) { "SmsCode.Screen.Request" in tags(home) })
        click(home, "SmsCode.Screen.Request")
        assertTrue(until(10) { "SmsCode.Screen.CodeField0" in tags(home) })
        // The code the stand-in sent to anna's phone, as the code fields hand it on when full.
        find<SmsCodeDialog>(home)!!.viewModel.appendDigit("482915")
        assertTrue("no contact list", until(20) {
            find<ContactUsersListForJupiterFragment>(home)?.view != null
        })
        val list = find<ContactUsersListForJupiterFragment>(home)!!
        assertTrue(until(10) { list.binding.contactsList.adapter!!.itemCount > 0 })
        // The stand-in's contacts (data.json: one), among the sections' headers and empty rows.
        val stored = runBlocking(Dispatchers.IO) { list.viewModel.tracker.getContactPersons("01000101", "482915") }
        val adapter = list.binding.contactsList.adapter as ContactUsersListAdapter
        assertEquals((stored as ApiResult.Success).value.map { it.firstName },
            adapter.items.filterIsInstance<DataItem.ContactItem>().map { it.user.firstName })
        assertTrue(stored.value.isNotEmpty())

        // Add (within the panel's contact limit): the list's add button opens the add sheet, which settles.
        list.binding.addButton.performClick()
        // The list opens the sheet 100 ms later (navigateDelayed): the clock is moved on once, not run frame by frame.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(150))
        assertTrue("no add sheet", until(10) { find<AddContactDialogJupiterFragment>(home)?.view != null })
    }
}
