package com.selvozo.crow.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The new home's can-activate state: lars (stubs/data.json) owns the new panel Cottage, whose installation can be
 * activated, so the main screen sets its can-activate graph: the home (CrowHomeFragment) naming the panel, without
 * the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CanActivateHomeTest : GraphInTest() {

    @Test fun aPanelThatCanBeActivatedOpensTheHomeWithoutTheBottomBar() {
        val next = screenAfterSignIn(activities, app, "lars@example.com", "Lars-pass-12", 60)
        assertEquals(CrowActivity::class.java.name, next.component!!.className)
        val home = activities.open(CrowActivity::class.java, next)
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        assertTrue("no can-activate graph", until(30) { runCatching { host.navController.graph.id }.getOrNull() == R.id.can_activate_graph })
        assertEquals(R.id.can_activate_home, host.navController.currentDestination?.id)
        assertTrue("the home does not name Cottage: ${texts(home)}", until(30) { "Cottage" in texts(home) })
        assertEquals(View.GONE, home.findViewById<View>(R.id.bottom_nav).visibility)
    }
}
