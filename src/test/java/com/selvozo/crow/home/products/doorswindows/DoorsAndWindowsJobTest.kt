package com.selvozo.crow.home.products.doorswindows

import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.clickToolbarAction
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.pass
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.lanredex.Chime
import homescreen.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import result.ApiResult

/**
 * The doors and windows from the start: signed in, the dashboard's Magnets tile shows the stand-in's floors and rooms,
 * a room opens its doors and windows, and the front door's chime is set (read back from the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DoorsAndWindowsJobTest : GraphInTest() {

    @Test fun roomsAndTheirDoorsAndWindowsOpenFromTheDashboard() {
        val home = signedInHome(activities, app)

        click(home, "Magnets.Mini.App")
        assertTrue(texts(home).toString(), until(20) { texts(home).containsAll(listOf("Ground floor", "Hallway", "1st floor", "Bedroom")) })

        clickText(home, "Hallway")
        assertTrue(texts(home).toString(), until(20) { texts(home).containsAll(listOf("Door 1", "DEVICE CLOSED")) && "Bedroom" !in texts(home) })
        assertEquals(R.id.magnetsDetailsFragment, homeNav(home).currentDestination?.id)

        // The door's chime: a chosen sound plays (any sound "plays" in Robolectric's media player) and the menu saves it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        clickText(home, "DEVICE CLOSED")
        assertTrue(texts(home).toString(), until(20) { texts(home).containsAll(listOf("Chime", "None", "Beep")) })
        assertEquals(R.id.chimeFragment, homeNav(home).currentDestination?.id)
        clickText(home, "Beep")
        pass()
        clickToolbarAction(home, R.id.nav_save)
        assertTrue(until(20) { storedChime(home) == Chime("Enabled", "CHIME_SOUND_KEY_1") })
    }

    /** The front door's chime as the stand-in has it. */
    private fun storedChime(home: CrowActivity) = runBlocking(Dispatchers.IO) {
        val service = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository
        (service.activationApi.getDoorsAndWindows(DoorsAndWindowsRequestDto("01000101")) as? ApiResult.Success)?.value
            ?.floors?.flatMap { it.rooms }?.flatMap { it.devices }?.first { it.id == "M1" }?.chime
    }
}
