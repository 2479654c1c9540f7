package com.selvozo.crow.devices

import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.ArmStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * A camera's snapshot from the start: a signed-in stubs user opens the cameras from the home
 * dashboard's Camera tile and asks the hallway camera for a picture; the panel being disarmed, the
 * cameras' arm dialog arms it with the panel code (the stand-in's panel is armed), then the picture is
 * taken and shown, and opened full screen, where the picture shows; Back leaves it for the snapshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CameraSnapshotFromHomeTest : GraphInTest() {

    @Test fun theCamerasArmThePanelThenShowTheSnapshot() {
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication())
        val panels = DeviceSteps.panelService(home)
        val nav = homeNav(home)

        click(home, "Camera.Mini.App")
        assertTrue("no camera listed", until(20) { tagged(home, "Cameras.List.Item.Take.Picture") != null })
        click(home, "Cameras.List.Item.Take.Picture")
        assertTrue("no arm dialog", until(10) { nav.currentDestination?.id == R.id.camerasArmDialogFragment })
        HomeSteps.clickText(home, "Arm")
        assertTrue("no code dialog", until(10) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        HomeSteps.typePin(home, "1234")
        assertTrue("the cameras did not come back: ${nav.currentDestination} ${HomeSteps.nodes(home).map { it.config }}", until(20) { nav.currentDestination?.id == R.id.camerasFragment && tagged(home, "ZalviVioScreen") == null })
        val status = runBlocking(Dispatchers.IO) { panels.dataSource.loadPanelStatus(panels.login.panelId) }
        assertEquals(ArmStatus.ArmedTotal, (status as ApiResult.Success).value.status)

        assertTrue("no camera listed", until(20) { tagged(home, "Cameras.List.Item.Take.Picture") != null })
        click(home, "Cameras.List.Item.Take.Picture")
        assertTrue("no snapshot: ${nav.currentDestination}", until(30) { nav.currentDestination?.id == R.id.displaySnapshotFragment && tagged(home, "Cameras.Snapshot.Screen") != null })
        assertFalse("the snapshot shows the raw time", HomeSteps.texts(home).any { Regex("""\d{4}-\d\d-\d\dT""").containsMatchIn(it) })
        click(home, "Cameras.Snapshot.Open.Fullscreen")
        assertTrue("no full screen photo: ${nav.currentDestination}", until(10) { nav.currentDestination?.id == R.id.fullScreenImageFragment })
        assertTrue("the full screen shows no picture", until(10) { tagged(home, "Cameras.Snapshot.Fullscreen.Image") != null })
        // Back leaves the full screen for the snapshot, which stays.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("Back did not leave the full screen", until(10) { nav.currentDestination?.id == R.id.displaySnapshotFragment })
        assertFalse("the full screen opened again", until(3) { nav.currentDestination?.id == R.id.fullScreenImageFragment })
    }
}
