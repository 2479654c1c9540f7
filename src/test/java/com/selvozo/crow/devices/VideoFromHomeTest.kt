package com.selvozo.crow.devices

import androidx.compose.ui.semantics.SemanticsActions
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import com.selvozo.crow.home.products.video.rules.CameraRulesFragment
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult
import sector.api.VideoRecordingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Video from the start, as far as the stand-in serves it (no camera stream): a signed-in stubs user
 * opens video from the home dashboard's tile, sees the cameras' recording rules the stand-in holds,
 * opens the hallway camera's rules, changes one in its row's sheet (saved on the stand-in) and comes back; the video app's card first asks for the updated
 * terms (the user has not accepted them).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class VideoFromHomeTest : GraphInTest() {

    @Test fun theCamerasRulesAndTheTermsBeforeTheVideoApp() {
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication())
        val nav = homeNav(home)

        click(home, "Video.Mini.App")
        assertTrue("no camera on the video screen", until(20) { tagged(home, "Hallway camera") != null })
        click(home, "Hallway camera")
        assertTrue("no camera rules", until(10) { nav.currentDestination?.id == R.id.cameraRulesFragment })
        // A change is saved: the Disarmed row's sheet option "records if on" goes to the stand-in and the row shows it.
        val rules = home.supportFragmentManager.all().filterIsInstance<CameraRulesFragment>().first().viewModel
        fun disarmedRow() = tagged(home, "Camera.Rules.Screen.Disarmed")?.let { HomeSteps.texts(it) }.orEmpty()
        assertTrue("the Disarmed row: ${disarmedRow()}", until(10) { "Records when armed" in disarmedRow() })
        click(home, "Camera.Rules.Screen.Disarmed")
        val disarmed = rules.uiState.value.automationScenario!!
        assertEquals(R.string.camera_plugin_automation_disarmed, disarmed.title)
        // The row's sheet (a window of its own): its option "records if on" is tapped, and the sheet closes.
        fun recordsIfOn() = DeviceSteps.windowNodes().lastOrNull { SemanticsActions.OnClick in it.config && HomeSteps.texts(it) == listOf("Records if on") }
        assertTrue("no sheet with the row's options", until(10) { recordsIfOn() != null })
        click(recordsIfOn()!!)
        assertTrue("the Disarmed row did not change: ${disarmedRow()}", until(20) { "Records if on" in disarmedRow() && recordsIfOn() == null })
        val stored = runBlocking(Dispatchers.IO) { (rules.sessionStore.service as VideoRecordingService).getVideoRecordingRules("01000101") }
        assertEquals(true to true, (stored as ApiResult.Success).value.single().let { it.whenDisarming to it.whenPartiallyArming })
        nav.popBackStack()
        assertTrue("not back on video", until(10) { tagged(home, "Video.Screen.Card") != null })

        click(home, "Video.Screen.Card")
        assertTrue("no terms dialog: ${nav.currentDestination}", until(10) { nav.currentDestination?.id == R.id.homeTermsDialog })
    }
}
