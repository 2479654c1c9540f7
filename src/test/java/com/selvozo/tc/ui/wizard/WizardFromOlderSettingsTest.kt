package com.selvozo.tc.ui.wizard

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.actions.PanelUserItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.OlderHomeSteps.typeSmsCode
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.settings.SettingsFragment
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

    private fun settings(activity: FragmentActivity): SettingsFragment? {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all).filterIsInstance<SettingsFragment>().lastOrNull { it.isResumed }
    }

    @Test fun theWizardSavesTheDirectionsAndGoesOnToTheQuestions() {
        val next = screenAfterSignIn(activities, app, "kari@example.com", "Kari-pass-11", 60)
        assertEquals(ValdelixActivity::class.java.name, next.component?.className)
        val home = activities.open(ValdelixActivity::class.java, next)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_settings
        fun rows() = settings(home)?.view?.findViewById<ListView>(R.id.systemSettingsList)?.adapter
        assertTrue("no wizard in the settings", until(30) {
            rows()?.let { a -> (0 until a.count).any { (a.getItem(it) as PanelUserItem).panelUserId == R.string.title_wizard_intro } } == true
        })
        val list = settings(home)!!.requireView().findViewById<ListView>(R.id.systemSettingsList)
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as PanelUserItem).panelUserId == R.string.title_wizard_intro }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))

        // The SMS code (the stand-in's for kari), then the wizard's first step.
        val (_, pin) = typeSmsCode(activities, home)
        val directionsIntent = shadowOf(pin).nextStartedActivity
        assertEquals(WizardDirectionsActivity::class.java.name, directionsIntent?.component?.className)
        val directions = activities.open(WizardDirectionsActivity::class.java, directionsIntent)

        directions.findViewById<EditText>(R.id.directions_input).setText("Side door, code box on the left.")
        directions.findViewById<View>(R.id.directions_next).performClick()
        var step: android.content.Intent? = null
        assertTrue("no next step after the directions", until(30) { step = step ?: shadowOf(directions).nextStartedActivity; step != null })
        assertEquals(WizardQuestion1Activity::class.java.name, step!!.component?.className)
        val saved = runBlocking(Dispatchers.IO) { directions.settingsRepository.getDirections("01000109", "615243") }
        assertEquals("Side door, code box on the left.", (saved as ApiResult.Success).value.note)
    }
}
