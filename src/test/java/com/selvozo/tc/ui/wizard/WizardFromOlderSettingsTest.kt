package com.selvozo.tc.ui.wizard

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.screenPastSmsCode
import com.selvozo.tc.ui.home.ValdelixActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The older home's installation wizard from the start: kari (stubs/data.json) signs in; her legacy panel Garage is in
 * use with its wizard still to do, so the older home's Settings tab offers the wizard. The row asks for the SMS code,
 * then opens the wizard's directions step, whose Next saves the directions on the stand-in and goes on to the
 * security questions, saved in their turn before the contact persons' introduction.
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
        assertActionBar(question2, "Type in your current answer")
        question2.binding.nextButton.performClick()
        var info: android.content.Intent? = null
        assertTrue("no introduction after the questions", until(30) { info = info ?: shadowOf(question2).nextStartedActivity; info != null })
        val introduction = activities.open(WizardContactsInfoActivity::class.java, info!!)
        assertEquals("Next", introduction.findViewById<android.widget.TextView>(R.id.button1).text.toString())
        assertActionBar(introduction, "Contact persons")
    }
}
