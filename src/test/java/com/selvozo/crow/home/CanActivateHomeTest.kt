package com.selvozo.crow.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
class CanActivateHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun aPanelThatCanBeActivatedOpensTheHomeWithoutTheBottomBar() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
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
