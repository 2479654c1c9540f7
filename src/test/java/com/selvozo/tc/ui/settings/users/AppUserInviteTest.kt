package com.selvozo.tc.ui.settings.users

import android.graphics.RectF
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.AppUser
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.assertTitleBar
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
import com.selvozo.tc.ui.OlderHomeSteps.dragByHandle
import com.selvozo.tc.ui.OlderHomeSteps.drawn
import com.selvozo.tc.ui.OlderHomeSteps.openSettingsRowPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.screenPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.OlderHomeSteps.shownText
import com.selvozo.tc.ui.OlderHomeSteps.signedInOlderHome
import com.selvozo.tc.ui.OlderHomeSteps.typeSmsCode
import com.selvozo.tc.ui.controls.TitleBar
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.woxthebox.draglistview.DragListView
import com.selvozo.tc.ui.settings.ContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The app users from the start: the stand-in's owner of the legacy panel Cabin (eva) signs in and
 * lands on the older home (ValdelixActivity); its Settings tab's "App users" row asks for the SMS
 * code and opens the app users list; the list's add (user) asks for the code again and opens the
 * user details, whose invite reaches the stand-in; back on the list the invited user opens on his
 * details, which send the invite again and take it back. Then the settings' contacts (the SMS code): an
 * emergency contact added with his mobile number and listed; a second one added and dragged above the first by his
 * drag handle, the new order saved on the stand-in; the first opened again and removed, each on the stand-in; a
 * resident added, after which the residents' button (one resident at most) toasts the limit instead of opening the form;
 * a neighbour added. Each contact added is drawn in its group's list as soon as the form closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppUserInviteTest : GraphInTest() {

    private var legacy: ActivityController<ValdelixActivity>? = null

    @After fun close() {
        legacy?.let { runCatching { it.pause().stop().destroy() } }
    }

    /** Cabin's app users as the stand-in has them. */
    private fun appUsers(screen: UserDetailsActivity): List<AppUser> = runBlocking(Dispatchers.IO) {
        (screen.settingsRepository.settingsApi.getAppUsers("01000102") as ApiResult.Success).value
    }

    @Test fun inviteResendAndUninviteFromTheOlderSettings() {
        legacy = signedInOlderHome(activities, app, "eva@example.com", "Eva-pass-5", 30)
        val home = legacy!!.get()

        // The Settings tab; its users section holds "App users" (Cabin gives access to the app user settings).
        // Past the SMS code, the older home opens the screen that the code screen hands back.
        openSettingsRowPastSmsCode(activities, home, R.id.userSettingsList, R.string.choose_app_user)
        assertTrue("no app users", until(20) { shown<AppUsersFragment>(home)?.view?.findViewById<View>(R.id.addButton)?.visibility == View.VISIBLE })
        val list = shown<AppUsersFragment>(home)!!
        val page = list.requireView()
        assertTitleBar(page.findViewById(R.id.titleBar), "App users")
        // The add button says what it does and draws a plus: its icon's middle reads on its corner, where the button shows.
        val addButton = page.findViewById<FloatingActionButton>(R.id.addButton)
        assertEquals("Add", addButton.contentDescription?.toString())
        val shot = drawn(addButton)
        val icon = RectF(addButton.drawable.bounds).also { addButton.imageMatrix.mapRect(it); it.offset(addButton.paddingLeft.toFloat(), addButton.paddingTop.toFloat()) }
        val plus = ColorUtils.calculateContrast(shot.getPixel(icon.centerX().toInt(), icon.centerY().toInt()), shot.getPixel((icon.left + icon.width() / 4).toInt(), (icon.top + icon.height() / 4).toInt()))
        assertTrue("the add button's plus reads at $plus:1", plus >= 3)

        page.findViewById<View>(R.id.addButton).performClick()
        assertEquals(listOf("Add admin", "Add user"), listOf(shownText(page, R.id.addAdminButton), shownText(page, R.id.addUserButton)))
        page.findViewById<View>(R.id.addUserButton).performClick()
        val add = screenPastSmsCode(activities, home, UserDetailsActivity::class.java)
        assertActionBar(add, "Add user")
        // The form reads its hints, the address book entry, the invite's note and its button.
        assertEquals(listOf("First name", "Last name", "Mobile phone"), listOf(R.id.input1, R.id.input2, R.id.input3).map { add.findViewById<android.widget.EditText>(it).hint.toString() })
        assertEquals(listOf("Add from address book", "An invitation to the app is sent by SMS to this number.", "Done"),
            listOf(R.id.permissionView, R.id.infoText2, R.id.button).map { shownText(add.window.decorView, it) })
        add.findViewById<android.widget.EditText>(R.id.input1).setText("Dina")
        add.findViewById<android.widget.EditText>(R.id.input2).setText("Dahl")
        add.findViewById<android.widget.EditText>(R.id.input3).setText("+4795555555")
        add.findViewById<View>(R.id.button).performClick()
        var invited: AppUser? = null
        assertTrue("the invite did not reach the stand-in", until(20) {
            invited = appUsers(add).firstOrNull { it.firstName == "Dina" }; invited != null
        })
        assertTrue(invited!!.isInvite)

        // Back on the list (it reads the users again on resume): the invited user opens on his details.
        legacy!!.pause().resume()
        val users = list.requireView().findViewById<ListView>(R.id.userList)
        assertTrue("the invited user is not listed", until(20) { users.adapter?.count == 1 })
        // The owner and the user, each under its heading; each list is no taller than its rows.
        assertEquals(listOf("Owner", "User"), listOf(shownText(page, R.id.ownerHeading), shownText(page, R.id.userHeading)))
        fun rowsHeight(l: ListView) = (0 until l.childCount).sumOf { l.getChildAt(it).height } + l.dividerHeight * (l.childCount - 1)
        assertTrue("a list is taller than its rows", until(5) {
            listOf(R.id.ownerList, R.id.userList).map { page.findViewById<ListView>(it) }.all { l -> l.childCount == 1 && l.height in 1..rowsHeight(l) }
        })
        users.performItemClick(users.adapter.getView(0, null, users), 0, 0)
        val details = activities.open(UserDetailsActivity::class.java, shadowOf(home).nextStartedActivity)
        assertActionBar(details, "User details")
        val resend = details.findViewById<View>(R.id.resendInviteButton)
        assertEquals(View.VISIBLE, resend.visibility)
        assertEquals(listOf("Delete", "Send the invite again"), listOf(R.id.deleteButton, R.id.resendInviteButton).map { shownText(details.window.decorView, it) })
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        resend.performClick()
        until(5) { false }
        // Sent again without an error (a failure toasts the API error).
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), toasts, org.robolectric.shadows.ShadowToast.shownToastCount())
        details.findViewById<View>(R.id.deleteButton).performClick()
        assertTrue("the invite was not taken back", until(20) { appUsers(add).none { it.firstName == "Dina" } })

        // The older home's contacts: back on the settings, "Contact persons" (Cabin's interview is done) asks for the SMS
        // code and opens the contact groups; the emergency group's button opens the contact form, whose name and mobile
        // number (the home and work rows removed) are saved on the stand-in; the list shows the contact, whose row opens
        // the form again, and its removal (an emergency contact may go) takes it off the stand-in and the list.
        home.onBackPressedDispatcher.onBackPressed()
        clickSettingsRow(home, R.id.userSettingsList, R.string.title_contact_persons)
        val (contactsRequest, contactsPin) = typeSmsCode(activities, home)
        shadowOf(home).receiveResult(contactsRequest, shadowOf(contactsPin).resultCode, shadowOf(contactsPin).resultIntent)
        fun dragList(id: Int) = shown<ContactsFragment>(home)?.view?.findViewById<DragListView>(id)
        fun iceList() = dragList(R.id.iceList)
        assertTrue("no contacts", until(20) { iceList()?.adapter != null && shown<ContactsFragment>(home)!!.requireView().findViewById<View>(R.id.contactList).isShown })
        assertTitleBar(shown<ContactsFragment>(home)!!.requireView().findViewById(R.id.titleBar), "Contacts")
        assertNotNull("the add button shows no icon", shown<ContactsFragment>(home)!!.requireView().findViewById<FloatingActionButton>(R.id.fabMain).drawable)
        fun fab(id: Int) = shown<ContactsFragment>(home)!!.requireView().findViewById<View>(id)
        fun rowsOf(list: DragListView) = list.recyclerView.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
        // The add menu's [kind] button opens the contact form, which saves [first] [last] with his mobile number (the
        // home and work rows removed) and closes; its result goes back to the page.
        fun addContact(kind: Int, first: String, last: String, mobile: String): WizardEditContactActivity {
            fab(R.id.fabMain).performClick()
            // Each entry of the menu says what it adds.
            assertEquals(listOf("Resident contact", "Neighbour", "Emergency contact"), listOf(R.id.fabResidents, R.id.fabNeighbours, R.id.fabIce)
                .map { (fab(it) as android.view.ViewGroup).getChildAt(0).takeIf(View::isShown)?.let { entry -> (entry as TextView).text.toString() } })
            fab(kind).performClick()
            val request = shadowOf(home).nextStartedActivityForResult
            assertEquals(WizardEditContactActivity::class.java.name, request?.intent?.component?.className)
            val form = activities.open(WizardEditContactActivity::class.java, request.intent)
            with(form.binding) {
                firstNameField.setText(first)
                lastNameField.setText(last)
                firstIcon.performClick()
                thirdIcon.performClick()
                mobileField.setText(mobile)
                doneButton.performClick()
            }
            assertTrue("the contact form for $first did not close", until(20) { form.isFinishing })
            shadowOf(home).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            // The page comes back with the new row drawn: its group's list is as high as all its rows, and the row with
            // the name shows inside it.
            fun list() = dragList(mapOf(R.id.fabResidents to R.id.residentsList,
                R.id.fabNeighbours to R.id.neighboursList, R.id.fabIce to R.id.iceList).getValue(kind))
            fun rows() = rowsOf(list()!!)
            until(20) { list()?.adapter?.itemCount == rows().size && rows().any { it.findViewById<TextView>(R.id.nameView).text.toString() == "$first $last" } }
            assertTrue("$first $last is not drawn: ${rows().size} rows of ${rows().firstOrNull()?.height} px in a list ${list()!!.height} px high",
                rows().size == list()!!.adapter.itemCount && list()!!.height >= rows().sumOf { it.height } && rows().any { row ->
                    row.isShown && row.bottom <= list()!!.height && row.findViewById<TextView>(R.id.nameView).text.toString() == "$first $last" })
            return form
        }
        val contactForm = addContact(R.id.fabIce, "Ola", "Nord", "+4791234599")
        fun stored() = runBlocking(Dispatchers.IO) { (contactForm.peopleRepostory.getContactPersons("01000102", "615243") as ApiResult.Success).value }
        assertEquals(listOf("Ola Nord +4791234599 ICE"), stored().map { "${it.firstName} ${it.lastName} ${it.mobile} ${it.type}" })
        assertTrue("the contact is not listed", until(20) { iceList()?.adapter?.itemCount == 1 && iceList()!!.recyclerView.findViewHolderForAdapterPosition(0) != null })

        // A second emergency contact (two at most), listed below the first. A long press on his row's drag handle and a
        // drag above the first: Save shows in the title bar, and Save sends the new order to the stand-in.
        addContact(R.id.fabIce, "Per", "Dahl", "+4791234597")
        fun iceNames() = rowsOf(iceList()!!).sortedBy { it.top }.map { it.findViewById<TextView>(R.id.nameView).text.toString() }
        until(20) { iceList()?.adapter?.itemCount == 2 && iceNames() == listOf("Ola Nord", "Per Dahl") }
        assertEquals("the emergency contacts shown, ${iceList()!!.adapter.itemCount} in a list ${iceList()!!.height} px high", listOf("Ola Nord", "Per Dahl"), iceNames())
        dragByHandle(iceList()!!, 1, 0)
        val titleBar = shown<ContactsFragment>(home)!!.requireView().findViewById<TitleBar>(R.id.titleBar)
        assertEquals("Save", shownText(titleBar, R.id.rightButton))
        titleBar.binding.rightButton.performClick()
        val dragged = listOf("Per Dahl", "Ola Nord")
        fun order() = stored().map { "${it.firstName} ${it.lastName}" }
        until(20) { order() == dragged }
        assertEquals(dragged, order())
        until(20) { iceNames() == dragged && !titleBar.binding.rightButton.isShown }
        assertEquals(dragged, iceNames())
        assertFalse("Save still shows after the save", titleBar.binding.rightButton.isShown)
        iceList()!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val editRequest = shadowOf(home).nextStartedActivityForResult
        assertEquals(WizardEditContactActivity::class.java.name, editRequest?.intent?.component?.className)
        val editForm = activities.open(WizardEditContactActivity::class.java, editRequest.intent)
        assertEquals("Ola", editForm.binding.firstNameField.text.toString())
        assertActionBar(editForm, "Edit contact")
        assertEquals(View.VISIBLE, editForm.binding.deleteButton.visibility)
        editForm.binding.deleteButton.performClick()
        assertTrue("the contact form did not close after the removal", until(20) { editForm.isFinishing })
        assertEquals(listOf("Per Dahl ICE"), stored().map { "${it.firstName} ${it.lastName} ${it.type}" })
        shadowOf(home).receiveResult(editRequest.intent, shadowOf(editForm).resultCode, shadowOf(editForm).resultIntent)
        assertTrue("the contact is still listed", until(20) { iceList()?.adapter?.itemCount == 1 })

        // The older limits: one resident. A resident added through the residents' button is saved; the button then
        // opens no form and toasts the limit instead.
        addContact(R.id.fabResidents, "Kari", "Nord", "+4791234598")
        assertEquals(listOf("Per Dahl ICE", "Kari Nord PERMANENT"), stored().map { "${it.firstName} ${it.lastName} ${it.type}" })
        fun residents() = dragList(R.id.residentsList)
        assertTrue("the resident is not listed", until(20) { residents()?.adapter?.itemCount == 1 })
        val limitToasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        fab(R.id.fabMain).performClick()
        fab(R.id.fabResidents).performClick()
        until(2) { false }
        assertEquals(null, shadowOf(home).nextStartedActivityForResult)
        assertEquals(limitToasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount())
        // A first neighbour beside the resident (the menu, still open, closed first): saved, and his row drawn.
        fab(R.id.fabMain).performClick()
        addContact(R.id.fabNeighbours, "Nils", "Berg", "+4791234596")
        assertEquals(listOf("Kari Nord PERMANENT", "Per Dahl ICE", "Nils Berg NEIGHBOUR"), stored().map { "${it.firstName} ${it.lastName} ${it.type}" })
    }
}
