package com.selvozo.tc.ui.home.panel

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.hilt.fragment.ArmDialogFragment
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.storedStatus
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.ArmStatus
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.home.ValdelixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Arming on the older home: finn (stubs/data.json) signs in; his legacy panel Barn is in use, so the start opens
 * ValdelixActivity on the active panel. Its arm switch asks for the panel code in the arm dialog and arms Barn on
 * the stand-in with it; switched back, the dialog's code disarms it. kari's Garage can partial arm: its dialog's
 * partial button arms it partially.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OlderHomeArmingTest : GraphInTest() {

    @Test fun theArmSwitchArmsAndDisarmsWithThePanelCode() {
        val home = olderHomeWithArmSwitch("finn@example.com", "Finn-pass-6")

        // Barn can't partial arm and has no quick arm: the switch asks for the code (2468 in data.json).
        for ((on, status) in listOf(true to ArmStatus.ArmedTotal, false to ArmStatus.Disarmed)) {
            arm(home)!!.performClick()
            assertEquals(on, arm(home)!!.isOn)
            answerArmDialog(home, "2468", R.id.armDialogConfirm)
            assertTrue("Barn is not $status on the stand-in", until(30) { storedStatus(home, "01000105") == status })
            assertTrue("the arm dialog stays", until(10) { dialog(home) == null })
        }
    }

    @Test fun thePartialButtonOfTheArmDialogArmsPartially() {
        val home = olderHomeWithArmSwitch("kari@example.com", "Kari-pass-11")

        // Garage can partial arm: the dialog comes with no command and offers the partial button (code 1590).
        arm(home)!!.performClick()
        answerArmDialog(home, "1590", R.id.armDialogPartial)
        assertTrue("Garage is not partially armed on the stand-in", until(30) { storedStatus(home, "01000109") == ArmStatus.ArmedPartial })
    }

    /** [user] signs in from the start onto the older home, once its active panel shows the arm switch. */
    private fun olderHomeWithArmSwitch(user: String, password: String): ValdelixActivity {
        val next = screenAfterSignIn(activities, app, user, password, 60)
        assertEquals(ValdelixActivity::class.java.name, next.component!!.className)
        val home = activities.open(ValdelixActivity::class.java, next)
        assertTrue("no arm switch on the active panel (hidden while loading)", until(30) { arm(home)?.isShown == true })
        return home
    }

    private fun arm(home: ValdelixActivity): Slider? = active(home.supportFragmentManager)?.view?.findViewById(R.id.armButton)

    /** Waits for the arm dialog, types [code] and clicks [button] in it. */
    private fun answerArmDialog(home: ValdelixActivity, code: String, button: Int) {
        assertTrue("no arm dialog", until(20) { dialog(home)?.view != null })
        dialog(home)!!.requireView().findViewById<EditText>(R.id.armDialogCode).setText(code)
        dialog(home)!!.requireView().findViewById<View>(button).performClick()
    }

    private fun dialog(home: ValdelixActivity): ArmDialogFragment? =
        active(home.supportFragmentManager)?.childFragmentManager?.findFragmentByTag("ARM_DIALOG") as? ArmDialogFragment

    private fun active(manager: FragmentManager): ActivePanelFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? ActivePanelFragment ?: active(fragment.childFragmentManager)
    }
}
