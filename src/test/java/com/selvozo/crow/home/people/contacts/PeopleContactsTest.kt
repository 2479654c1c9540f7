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
import com.selvozo.models.people.ContactPerson
import com.selvozo.crow.R
import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.allViews
import com.google.android.material.textfield.TextInputLayout
import result.ApiResult
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding3.ContactEditBindingBase
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The people home from the start: signed in as a stubs/data.json owner, the dashboard's People tile
 * opens the people home with the stand-in's counts; its Contacts card asks for the SMS code (the
 * contacts are read with it) and opens the contact list on the stand-in's contacts (an empty group shows its text); the
 * list's add opens the add contact sheet (its fields labelled), where a contact with a mobile number under another country code is saved on the
 * stand-in with the SMS code and shows in the list (its group is full then: the limit row, and a second
 * contact of that group is refused with the limit message); its row opens the edit sheet, whose Done saves a new
 * name and whose remove takes it off the stand-in and the list; contacts added until every group is full (the app's
 * limits, which the stand-in holds too; a full group's last row says so) hide the add button, whose click shows the limit message;
 * left by the toolbar's up arrow, the people home opens the list again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PeopleContactsTest : GraphInTest() {

    @Test fun peopleHomeOpensTheContactsWithTheSmsCode() {
        val home = signedInHome(activities, app)
        assertTrue("no People tile: ${tags(home)}", until(30) { "People.Mini.App" in tags(home) })
        click(home, "People.Mini.App")
        // The stand-in's panel Home: its two permanent users.
        assertTrue("no people home: ${texts(home)}", until(20) { "2 permanent users" in texts(home) && "at Home" in texts(home) })
        // The home's toolbar names each page by its destination's label.
        fun title() = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title?.toString()
        assertEquals("People", title())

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
        assertTrue("toolbar: ${title()}", until(10) { title() == "Contacts" })
        assertTrue(until(10) { list.binding.contactsList.adapter!!.itemCount > 0 })
        // The stand-in's contacts (data.json: one), among the sections' headers and empty rows.
        val stored = runBlocking(Dispatchers.IO) { list.viewModel.tracker.getContactPersons("01000101", "482915") }
        val adapter = list.binding.contactsList.adapter as ContactUsersListAdapter
        assertEquals((stored as ApiResult.Success).value.map { it.firstName },
            adapter.items.filterIsInstance<DataItem.ContactItem>().map { it.user.firstName })
        assertTrue(stored.value.isNotEmpty())
        // On screen, each empty group (residents, emergency contacts) shows its placeholder text.
        fun listTexts() = list.binding.contactsList.allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
        assertTrue("no empty group text: ${listTexts()}", until(10) { listTexts().count { it == "No contacts in this group yet" } == 2 })

        // Add (within the panel's contact limit): the list's add button opens the add sheet, which settles.
        list.binding.addButton.performClick()
        // The list opens the sheet 100 ms later (navigateDelayed): the clock is moved on once, not run frame by frame.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(150))
        assertTrue("no add sheet", until(10) { find<AddContactDialogJupiterFragment>(home)?.view != null })

        // The new contact: names, a Swedish mobile number (the row's country code button opens the country
        // picker), the emergency group; Done asks the SMS code (the one given above is stored: the dialog hands it
        // on) and saves on the stand-in; the list shows the new contact.
        val add = find<AddContactDialogJupiterFragment>(home)!!
        // The form's labels: the names' fields, and the phone's type above its number field.
        assertEquals(listOf("First name", "Last name"), listOf(add.binding.firstInputLayout.hint, add.binding.secondInputLayout.hint).map { it.toString() })
        add.binding.firstInput.setText("Ola")
        add.binding.secondInput.setText("Hansen")
        val phone = add.binding.yourNumberLayout.phoneNumberView.getBinding()
        assertTrue("the mobile number takes no input", until(10) { phone.phoneInput.isEnabled && phone.continueButton.isEnabled })
        fun top(view: android.view.View) = IntArray(2).also(view::getLocationOnScreen)[1]
        assertTrue("Mobile is not above the number", phone.typeLabel.text == "Mobile" && top(phone.typeLabel) + phone.typeLabel.height <= top(phone.phoneLayout))
        // The first number's type is fixed (its row switched off), and its label still reads on the sheet's white.
        assertTrue(!phone.typeLabel.isEnabled && androidx.core.graphics.ColorUtils.calculateContrast(phone.typeLabel.currentTextColor, android.graphics.Color.WHITE) >= 4.5)
        phone.continueButton.performClick()
        assertTrue("no country code picker", until(10) { find<CountryCodePickerDialog>(home)?.view != null })
        val countries = find<CountryCodePickerDialog>(home)!!.requireView()
        // The picker's title, its cancel and its search field's hint.
        val pickerTexts = countries.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        assertTrue("the picker reads $pickerTexts", pickerTexts.containsAll(listOf("Country code", "Cancel")))
        assertEquals("Search", countries.findViewById<TextInputLayout>(R.id.countrySearchLayout).hint.toString())
        countries.findViewById<TextInputLayout>(R.id.countrySearchLayout).editText!!.setText("+46")
        val countryList = countries.findViewById<RecyclerView>(R.id.countryList)
        assertTrue(until(10) { countryList.adapter!!.itemCount == 1 && countryList.findViewHolderForAdapterPosition(0) != null })
        countryList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue("no +46 on the number: ${phone.continueButton.text}", until(10) { phone.continueButton.text.toString() == "+46" })
        phone.phoneInput.setText("701234567")
        val groups = add.binding.layoutContactTypePicker.picker
        assertTrue(until(10) { groups.findViewHolderForAdapterPosition(2) != null })
        groups.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue("save not enabled", until(10) { add.binding.saveButton.isEnabled })
        add.binding.saveButton.performClick()
        fun storedContacts() = (runBlocking(Dispatchers.IO) { list.viewModel.tracker.getContactPersons("01000101", "482915") } as ApiResult.Success).value
        assertTrue("not saved on the stand-in: ${storedContacts()}", until(20) { storedContacts().any { it.firstName == "Ola" } })
        val saved = storedContacts().single { it.firstName == "Ola" }
        assertEquals("+46701234567", saved.mobile)
        assertEquals(ContactPerson.Type.ICE, saved.type)
        fun shown() = adapter.items.filterIsInstance<DataItem.ContactItem>().map { it.user }
        assertTrue("not in the list: ${shown()}", until(20) { shown().any { it.firstName == "Ola" } && find<AddContactDialogJupiterFragment>(home) == null })

        // The contact limits: the emergency group holds one contact, so its section ends in the limit row, and a
        // second emergency contact is refused with the group's limit message; nothing reaches the stand-in.
        fun emergency() = adapter.items.dropWhile { !(it is DataItem.HeaderItem && it.group is ContactLimit.Emergency) }
        assertTrue("no limit row: ${emergency()}", until(10) { DataItem.LimitReachedItem in emergency() })
        list.binding.addButton.performClick()
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(150))
        assertTrue("no add sheet", until(10) { find<AddContactDialogJupiterFragment>(home)?.view != null })
        val second = find<AddContactDialogJupiterFragment>(home)!!
        second.binding.firstInput.setText("Per")
        second.binding.secondInput.setText("Olsen")
        second.binding.yourNumberLayout.phoneNumberView.getBinding().phoneInput.setText("91234567")
        val secondGroups = second.binding.layoutContactTypePicker.picker
        assertTrue(until(10) { secondGroups.findViewHolderForAdapterPosition(2) != null })
        secondGroups.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue("save not enabled", until(10) { second.binding.saveButton.isEnabled })
        second.binding.saveButton.performClick()
        fun message() = second.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        assertTrue("no limit message: ${message()}", until(10) { message() == app.getString(R.string.ice_limit_reached) })
        assertEquals(listOf("Kari", "Ola"), storedContacts().map { it.firstName })
        // Two more numbers, each with a type picked: at three the add-phone row gives way to the hint.
        listOf(R.id.phone_type_home, R.id.phone_type_work).forEach { type ->
            second.binding.imageButtonAddPhone.actionButton.performClick()
            assertTrue("no phone type picker", until(10) { find<com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector>(home)?.view != null })
            find<com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector>(home)!!.requireView().findViewById<TextView>(type).performClick()
            assertTrue(until(10) { find<com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector>(home) == null })
        }
        assertTrue("no hint at three numbers", until(10) {
            second.binding.thirdNumberLayout.root.isShown && second.binding.phonesHint.isShown && !second.binding.imageButtonAddPhone.root.isShown
        })
        assertEquals("You can add up to three phone numbers.", second.binding.phonesHint.text.toString())
        second.binding.cancelButton.performClick()
        assertTrue(until(10) { find<AddContactDialogJupiterFragment>(home) == null })

        // Edit (an owner edits the panel's contacts): the new contact's row opens the edit sheet; a new first
        // name and Done, with the stored SMS code, reach the stand-in.
        fun openEdit(name: String): ContactEditBindingBase {
            val row = adapter.items.indexOfFirst { it is DataItem.ContactItem && it.user.firstName == name }
            assertTrue(until(10) { list.binding.contactsList.findViewHolderForAdapterPosition(row) != null })
            list.binding.contactsList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            assertTrue("no edit sheet", until(10) { find<EditContactDialogJupiterFragment>(home)?.view != null })
            return DataBindingUtil.getBinding(find<EditContactDialogJupiterFragment>(home)!!.requireView())!!
        }
        val edit = openEdit("Ola")
        edit.firstInput.setText("Olav")
        assertTrue("Done not enabled", until(10) { edit.secondButton.isEnabled })
        edit.secondButton.performClick()
        assertTrue("not changed on the stand-in: ${storedContacts()}", until(20) { storedContacts().any { it.firstName == "Olav" } })
        assertEquals("+46701234567", storedContacts().single { it.firstName == "Olav" }.mobile)
        assertTrue("not changed in the list: ${shown()}", until(20) { shown().any { it.firstName == "Olav" } && find<EditContactDialogJupiterFragment>(home) == null })

        // Remove: the edit sheet's remove, confirmed, with the stored SMS code: gone from the stand-in and the list.
        val remove = openEdit("Olav")
        assertTrue(until(10) { remove.curvedButton.isEnabled })
        val created = ShadowAlertDialog.getLatestAlertDialog()
        remove.curvedButton.performClick()
        assertTrue("no remove confirmation", until(10) { ShadowAlertDialog.getLatestAlertDialog().let { it !== created && it.isShowing } })
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("not removed on the stand-in: ${storedContacts()}", until(20) { storedContacts().none { it.firstName == "Olav" } })
        assertEquals(listOf("Kari"), storedContacts().map { it.firstName })
        assertTrue("still in the list: ${shown()}", until(20) { shown().none { it.firstName == "Olav" } })

        // The whole list maxed out: contacts added from the list until each group holds its limit (4 residents,
        // 2 neighbours, 1 emergency contact; the stand-in takes all 7); the add button is gone then, and its click
        // shows the contact limit message instead of opening the sheet.
        fun addContact(name: String, number: String, group: Int) {
            list.binding.addButton.performClick()
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(150))
            assertTrue("no add sheet", until(10) { find<AddContactDialogJupiterFragment>(home)?.view != null })
            val sheet = find<AddContactDialogJupiterFragment>(home)!!
            sheet.binding.firstInput.setText(name)
            sheet.binding.secondInput.setText("Berg")
            sheet.binding.yourNumberLayout.phoneNumberView.getBinding().phoneInput.setText(number)
            val picker = sheet.binding.layoutContactTypePicker.picker
            assertTrue(until(10) { picker.findViewHolderForAdapterPosition(group) != null })
            picker.findViewHolderForAdapterPosition(group)!!.itemView.performClick()
            assertTrue("save not enabled", until(10) { sheet.binding.saveButton.isEnabled })
            sheet.binding.saveButton.performClick()
            assertTrue("$name not in the list: ${shown()}", until(20) { shown().any { it.firstName == name } && find<AddContactDialogJupiterFragment>(home) == null })
        }
        listOf("Anne" to 0, "Bjorn" to 0, "Cecilie" to 0, "Dag" to 0, "Eli" to 1, "Frode" to 2)
            .forEachIndexed { i, (name, group) -> addContact(name, "9123456$i", group) }
        assertEquals(listOf("Kari", "Anne", "Bjorn", "Cecilie", "Dag", "Eli", "Frode").sorted(), storedContacts().map { it.firstName }.sorted())
        assertEquals(3, adapter.items.count { it == DataItem.LimitReachedItem })
        assertTrue("no full group text: ${listTexts()}", until(10) { "You can only add this many contacts to this group." in listTexts() })
        assertTrue("the add button still shows", until(10) { list.binding.addButton.visibility == android.view.View.GONE })
        list.binding.addButton.performClick()
        fun listMessage() = home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        assertTrue("no limit message: ${listMessage()}", until(10) { listMessage() == app.getString(R.string.people_contacts_limit_reached) })
        assertTrue(find<AddContactDialogJupiterFragment>(home) == null)

        // Left by the toolbar's up arrow, the people home opens the contact list again.
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).allViews.first { it is android.widget.ImageButton }.performClick()
        assertTrue("not back on the people home: ${title()}", until(10) { title() == "People" })
        clickText(home, "Contacts")
        // The SMS code given above is handed on without asking.
        assertTrue("no contact list again: ${tags(home)}", until(20) { find<ContactUsersListForJupiterFragment>(home)?.let { it !== list && it.view != null } == true })
    }
}
