package com.selvozo.tc.ui.wizard

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.dragByHandle
import com.selvozo.tc.ui.OlderHomeSteps.screenPastSmsCode
import com.selvozo.tc.ui.home.ValdelixActivity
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
import org.robolectric.shadows.ShadowToast
import result.ApiResult

/**
 * The older home's installation wizard from the start: kari (stubs/data.json) signs in; her legacy panel Garage is in
 * use with its wizard still to do, so the older home's Settings tab offers the wizard. The row asks for the SMS code,
 * then opens the wizard's directions step, whose Next saves the directions on the stand-in and goes on to the
 * security questions, saved in their turn before the contact persons' introduction, and then the contacts step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WizardFromOlderSettingsTest : GraphInTest() {

    @Test fun theWizardSavesTheDirectionsAndGoesOnToTheQuestions() {
        val next = screenAfterSignIn(activities, app, "kari@example.com", "Kari-pass-11", 60)
        assertEquals(ValdelixActivity::class.java.name, next.component?.className)
        val home = activities.open(ValdelixActivity::class.java, next)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_settings
        clickSettingsRow(home, R.id.systemSettingsList, R.string.title_wizard_intro)

        // The SMS code (the stand-in's for kari), then the wizard's first step.
        val directions = screenPastSmsCode(activities, home, WizardDirectionsActivity::class.java)
        assertActionBar(directions, "Directions")

        directions.findViewById<EditText>(R.id.directions_input).setText("Side door, code box on the left.")
        directions.findViewById<View>(R.id.directions_next).performClick()
        var step: android.content.Intent? = null
        assertTrue("no next step after the directions", until(30) { step = step ?: shadowOf(directions).nextStartedActivity; step != null })
        assertEquals(WizardQuestion1Activity::class.java.name, step!!.component?.className)
        val saved = runBlocking(Dispatchers.IO) { directions.settingsRepository.getDirections("01000109", "615243") }
        assertEquals("Side door, code box on the left.", (saved as ApiResult.Success).value.note)

        // The security questions: the first step's Next hands the answer and the new question on to the second, whose
        // Confirm saves them on the stand-in and goes on to the contact persons' introduction, with its Next.
        val question1 = activities.open(WizardQuestion1Activity::class.java, step!!)
        assertTrue("no first question", until(20) { question1.binding.nextButton.isShown })
        assertEquals("Next", question1.binding.nextButton.text.toString())
        assertActionBar(question1, "Type in your current answer")
        question1.binding.answer.setText("Blue")
        question1.binding.challenge.setText("Favourite colour?")
        question1.binding.nextButton.performClick()
        val question2 = activities.open(WizardQuestion2Activity::class.java, shadowOf(question1).nextStartedActivity)
        assertEquals("Confirm", question2.binding.nextButton.text.toString())
        assertEquals("Enter current answer", question2.binding.answerLabel.text.toString())
        assertActionBar(question2, "Type in your current answer")
        question2.binding.nextButton.performClick()
        var info: android.content.Intent? = null
        assertTrue("no introduction after the questions", until(30) { info = info ?: shadowOf(question2).nextStartedActivity; info != null })
        val introduction = activities.open(WizardContactsInfoActivity::class.java, info!!)
        assertEquals("Next", introduction.findViewById<android.widget.TextView>(R.id.button1).text.toString())
        assertActionBar(introduction, "Contact persons")

        // The contacts step: Garage's neighbours in the drag list (its emergency contact kept aside). The add button opens
        // the contact form in wizard mode, which refuses an empty first name and saves the new neighbour with the others;
        // the step lists it. At the neighbours' limit (three) the add button shows the toast. A long press on the new
        // neighbour's drag handle and a drag to the top of the list; Next saves the list in that order.
        introduction.findViewById<View>(R.id.button1).performClick()
        val contacts = activities.open(WizardContactsActivity::class.java, shadowOf(introduction).nextStartedActivity)
        assertActionBar(contacts, "Contacts")
        fun listed() = contacts.binding.contactsList.recyclerView.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameView).text.toString() } }
        assertTrue("the step lists ${listed()}", until(30) { listed() == listOf("Halvor Berg", "Sigrid Lunde") })
        assertEquals("Next", contacts.binding.nextButton.text.toString())
        contacts.binding.addButton.performClick()
        val add = shadowOf(contacts).nextStartedActivityForResult
        assertEquals(WizardEditContactActivity::class.java.name, add.intent.component?.className)
        val form = activities.open(WizardEditContactActivity::class.java, add.intent)
        assertTrue("the form is not in wizard mode", form.wizardMode)
        with(form.binding) {
            lastNameField.setText("Dahl")
            firstIcon.performClick()
            thirdIcon.performClick()
            mobileField.setText("+4791234577")
            doneButton.performClick()
            assertEquals("Enter a first name.", firstNameField.error?.toString())
            assertFalse(form.isFinishing)
            firstNameField.setText("Ingrid")
            doneButton.performClick()
        }
        assertTrue("the contact form did not close", until(30) { form.isFinishing })
        shadowOf(contacts).receiveResult(add.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue("the step lists ${listed()}", until(30) { listed() == listOf("Halvor Berg", "Sigrid Lunde", "Ingrid Dahl") })
        val toasts = ShadowToast.shownToastCount()
        shadowOf(contacts).clearNextStartedActivities()
        contacts.binding.addButton.performClick()
        assertEquals(null, shadowOf(contacts).nextStartedActivityForResult)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("You have reached the maximum number of contacts.", ShadowToast.getTextOfLatestToast())
        fun stored() = (runBlocking(Dispatchers.IO) { contacts.peopleRepository.getContactPersons("01000109", "615243") } as ApiResult.Success)
            .value.map { "${it.firstName} ${it.lastName} ${it.type}" }
        // The form saved the new neighbour after the others; Next saves the list in the step's order, as dragged.
        assertEquals(listOf("Halvor Berg NEIGHBOUR", "Sigrid Lunde NEIGHBOUR", "Tore Moen ICE", "Ingrid Dahl NEIGHBOUR"), stored())
        dragByHandle(contacts.binding.contactsList, 2, 0)
        contacts.binding.nextButton.performClick()
        assertTrue("Next did not end the step", until(30) { contacts.isFinishing })
        assertEquals(listOf("Ingrid Dahl NEIGHBOUR", "Halvor Berg NEIGHBOUR", "Sigrid Lunde NEIGHBOUR", "Tore Moen ICE"), stored())
    }
}
