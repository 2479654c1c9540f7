package com.selvozo.crow.devices

import androidx.compose.ui.semantics.SemanticsProperties
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.devices.DeviceSteps.storedPanel
import com.selvozo.crow.devices.DeviceSteps.switchIn
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.HomeSteps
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
 * Lock and unlock from the start: a signed-in stubs user opens the locks from the home dashboard's
 * Lock tile, turns the back door's switch and types the panel code on the code dialog; the stand-in's
 * lock follows. The lock's row then opens the locks' settings, whose switch shows the locks on the
 * dashboard or not. A JVM of its own (surefire execution signed-in, see GraphInSignInTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LockFromHomeTest {

    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun theBackDoorFollowsItsSwitchAndTheLocksSettingsOpen() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication())
        val panels = DeviceSteps.panelService(home)
        val wasLocked = storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.status == "Locked"

        click(home, "Lock.Mini.App")
        val door = "Locks.Screen.Item.LK-0002"
        assertTrue("no back door on the locks screen", until(20) { switchIn(home, door)?.config?.contains(SemanticsProperties.Disabled) == false })
        DeviceSteps.toggle(home, door)
        assertTrue("no code dialog", until(10) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        HomeSteps.typePin(home, "1234")
        assertTrue("the code dialog stayed", until(20) { tagged(home, "ZalviVioScreen") == null })

        assertEquals(if (wasLocked) "Unlocked" else "Locked", storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.status)

        click(home, door)
        val shown = "LocksSettingsScreen.Toggle"
        assertTrue("no locks settings", until(10) { HomeSteps.homeNav(home).currentDestination?.id == R.id.locksSettingsFragment && switchIn(home, shown) != null })
        val before = switchIn(home, shown)!!.config[SemanticsProperties.ToggleableState]
        DeviceSteps.toggle(home, shown)
        assertTrue("the switch did not turn", until(5) { switchIn(home, shown)!!.config[SemanticsProperties.ToggleableState] != before })
    }
}
