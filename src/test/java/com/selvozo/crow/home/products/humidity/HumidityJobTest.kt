package com.selvozo.crow.home.products.humidity

import androidx.compose.ui.semantics.SemanticsActions
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.clickToolbarAction
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.pass
import com.selvozo.crow.home.HomeSteps.signedInHome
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
 * The humidity from the start: signed in, the dashboard's Humidity tile shows the stand-in's places with their
 * humidity under their floors' names, and its menu opens the settings (average, by room, by floor); by room, the ordering sheet leaves out a room
 * and the settings name the one kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HumidityJobTest : GraphInTest() {

    @Test fun placesSettingsAndOrderingFromTheDashboard() {
        val home = signedInHome(activities, app)

        click(home, "Humidity.Mini.App")
        assertTrue(texts(home).toString(), until(10) { texts(home).containsAll(listOf("Bathroom", "61 %", "Kitchen", "44 %")) })
        // The floors are headed by the stand-in's section names.
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Ground floor", "First floor")))

        clickToolbarAction(home, R.id.settings)
        assertTrue(texts(home).toString(), until(10) { "By room" in texts(home) })
        assertEquals(R.id.humiditySettingsFragment, homeNav(home).currentDestination?.id)

        // By room: the ordering sheet over all rooms leaves out the bathroom; its check (an icon) saves, and the settings name the one room kept.
        clickText(home, "By room")
        assertTrue(texts(home).toString(), until(10) { "All rooms" in texts(home) })
        clickText(home, "All rooms")
        assertTrue(texts(home).toString(), until(10) { "Choose the rooms to show and hold and drag them to change the order." in texts(home) })
        assertEquals(R.id.humidityOrderingDialogFragment, homeNav(home).currentDestination?.id)
        clickText(home, "Bathroom")
        pass()
        click(nodes(home).last { SemanticsActions.OnClick in it.config && texts(it).isEmpty() })
        assertTrue(texts(home).toString(), until(10) { texts(home).any { it.startsWith("Kitchen (") } })
        assertEquals(R.id.humiditySettingsFragment, homeNav(home).currentDestination?.id)
    }
}
