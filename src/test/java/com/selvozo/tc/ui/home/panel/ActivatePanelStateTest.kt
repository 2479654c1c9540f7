package com.selvozo.tc.ui.home.panel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.home.ValdelixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older home's activate state: ivar (stubs/data.json) signs in; his legacy panel Shed's installation can be
 * activated (installation status CanActivate), so the start opens ValdelixActivity, whose PanelFragment shows the
 * activate state; it activates Shed on the stand-in, and the panel read anew shows as active.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ActivatePanelStateTest : GraphInTest() {

    @Test fun aPanelThatCanBeActivatedIsActivatedAndShownActive() {
        val next = screenAfterSignIn(activities, app, "ivar@example.com", "Ivar-pass-9", 60)
        assertEquals(ValdelixActivity::class.java.name, next.component!!.className)
        val home = activities.open(ValdelixActivity::class.java, next)
        // Only the activate state's start asks the stand-in to activate (status 2 to 3); the panel read anew is active.
        assertTrue("Shed was not activated", until(60) { active(home.supportFragmentManager)?.isResumed == true })
    }

    private fun active(manager: FragmentManager): ActivePanelFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? ActivePanelFragment ?: active(fragment.childFragmentManager)
    }
}
