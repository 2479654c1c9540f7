package com.selvozo.tc.ui.wizard

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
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
 * security questions.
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

        directions.findViewById<EditText>(R.id.directions_input).setText("Side door, code box on the left.")
        directions.findViewById<View>(R.id.directions_next).performClick()
        var step: android.content.Intent? = null
        assertTrue("no next step after the directions", until(30) { step = step ?: shadowOf(directions).nextStartedActivity; step != null })
        assertEquals(WizardQuestion1Activity::class.java.name, step!!.component?.className)
        val saved = runBlocking(Dispatchers.IO) { directions.settingsRepository.getDirections("01000109", "615243") }
        assertEquals("Side door, code box on the left.", (saved as ApiResult.Success).value.note)
    }
}
