package com.selvozo.tc.ui.home.panel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.tc.ui.components.ComponentList
import com.selvozo.tc.ui.home.ValdelixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older home's panel state: dora (stubs/data.json) signs in at the start; her default panel, Lodge, is a legacy
 * panel being installed (installation status Working), so the start opens ValdelixActivity, whose PanelFragment shows
 * the working state; its order link opens the ordered components. A legacy panel whose installation is planned
 * shows the scheduled state.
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
        val seeOrder = view.findViewById<View>(R.id.seeOrder)
        assertEquals(View.VISIBLE, seeOrder.visibility)

        seeOrder.performClick()
        settle()
        assertEquals(ComponentList::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** eva's panel Cabin is a legacy panel whose installation is planned: the older home shows its scheduled state with the booked date. */
    @Test fun aPlannedPanelShowsItsScheduledStateWithTheBookedDate() {
        val home = activities.open(ValdelixActivity::class.java, screenAfterSignIn(activities, app, "eva@example.com", "Eva-pass-5", 30))
        fun scheduled(manager: FragmentManager): ScheduledPanelFragment? = manager.fragments.firstNotNullOfOrNull { it as? ScheduledPanelFragment ?: scheduled(it.childFragmentManager) }
        assertTrue("no scheduled state", settleUntil(30) { scheduled(home.supportFragmentManager)?.view?.findViewById<TextView>(R.id.bookedDate)?.isShown == true })
        val view = scheduled(home.supportFragmentManager)!!.requireView()
        assertEquals("Monday 11 January 2027", view.findViewById<TextView>(R.id.bookedDate).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bookedTime).visibility)
    }

    private fun working(manager: FragmentManager): WorkingPanelFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? WorkingPanelFragment ?: working(fragment.childFragmentManager)
    }
}
