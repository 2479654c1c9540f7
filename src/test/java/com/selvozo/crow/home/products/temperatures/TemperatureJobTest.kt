package com.selvozo.crow.home.products.temperatures

import androidx.compose.ui.semantics.SemanticsActions
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.clickToolbarAction
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.pass
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tagged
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
 * The temperatures from the start: signed in, the dashboard's Temperature tile lists the stand-in's rooms by floor (each
 * headed by its name) with their averages; a room opens its sensors (each named by its mount, also in the alert's sensor
 * picker) and readings, whose alert opens the alert settings, which save a new alert, change it (the chosen threshold
 * shown) and delete it (against the stand-in), the save confirmed in a snackbar; the list's menu opens the settings, where by room the ordering sheet
 * leaves out a room.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class TemperatureJobTest : GraphInTest() {

    @Test fun roomsDetailsAlertSaveEditDeleteSettingsAndOrderingFromTheDashboard() {
        val home = signedInHome(activities, app)
        val nav = homeNav(home)

        click(home, "Temperature.Mini.App")
        assertTrue(texts(home).toString(), until(10) { texts(home).containsAll(listOf("Kitchen", "Living room", "Bedroom")) })
        // The floors are headed by the stand-in's section names.
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Ground floor", "First floor")))

        // The living room's two sensors are named by their mount (type and index): in its details, and in its alert's sensor picker.
        clickText(home, "Living room")
        assertTrue(texts(home).toString(), until(10) { texts(home).containsAll(listOf("Window 1", "Window 2")) })
        clickText(home, "Settings")
        assertTrue(texts(home).toString(), until(10) { tagged(home, "Temperature.Alert.Settings.Component.Item") != null })
        click(home, "Temperature.Alert.Settings.Component.Item")
        assertTrue(texts(home).toString(), until(10) { nav.currentDestination?.id == R.id.temperatureAlertLocationDialogFragment })
        clickText(home, "Window 2")
        assertTrue(texts(home).toString(), until(10) { "Window 2" in texts(tagged(home, "Temperature.Alert.Settings.Component.Item")!!) })
        nav.popBackStack(R.id.temperatureFragment, false)
        assertTrue(texts(home).toString(), until(10) { "Kitchen" in texts(home) && "Window 1" !in texts(home) })

        clickText(home, "Kitchen")
        assertTrue(texts(home).toString(), until(10) { "21.5°" in texts(home) })
        assertEquals(R.id.temperatureDetailsFragment, nav.currentDestination?.id)

        clickText(home, "Settings")
        assertTrue(texts(home).toString(), until(10) { "Save" in texts(home) })
        assertEquals(R.id.temperatureAlertSettingsDialogFragment, nav.currentDestination?.id)

        // A new alert saves at once, after the one-time warning; the room's details show it, and its settings delete it.
        clickText(home, "Save")
        assertTrue(texts(home).toString(), until(10) { "Understood" in texts(home) })
        clickText(home, "Understood")
        assertTrue(texts(home).toString(), until(30) { "25°" in texts(home) })
        assertEquals(R.id.temperatureDetailsFragment, nav.currentDestination?.id)
        // The details confirm the save in a snackbar.
        assertTrue(texts(home).toString(), until(10) { "Temperature alert saved" in texts(home) })

        // Its settings edit it: the slider moved to 30, Save (no warning the second time); the details show the new threshold.
        clickText(home, "Settings")
        assertTrue(texts(home).toString(), until(10) { "Delete alert" in texts(home) })
        tagged(home, "Temperature.Alert.Settings.Slider")!!.config[SemanticsActions.SetProgress].action!!.invoke(30f)
        pass()
        // The chosen threshold shows before it is saved.
        assertEquals(listOf("30°"), texts(tagged(home, "Temperature.Alert.Settings.Temperature.Value")!!))
        clickText(home, "Save")
        assertTrue(texts(home).toString(), until(30) { "30°" in texts(home) && "25°" !in texts(home) })
        assertEquals(R.id.temperatureDetailsFragment, nav.currentDestination?.id)

        clickText(home, "Settings")
        assertTrue(texts(home).toString(), until(10) { "Delete alert" in texts(home) })
        assertEquals(R.id.temperatureAlertSettingsDialogFragment, nav.currentDestination?.id)
        clickText(home, "Delete alert")
        assertTrue(texts(home).toString(), until(10) { "Delete alert?" in texts(home) })
        clickText(home, "Delete alert")
        assertTrue(texts(home).toString(), until(30) { "30°" !in texts(home) })
        assertEquals(R.id.temperatureDetailsFragment, nav.currentDestination?.id)

        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts(home).toString(), until(10) { "Living room" in texts(home) })
        clickToolbarAction(home, R.id.menu_settings_temperature, "App settings")
        assertTrue(until(10) { nav.currentDestination?.id == R.id.temperatureSettingsFragment })

        // By room: the ordering sheet over all rooms leaves out the ground floor's; the settings name the one kept with its floor.
        clickText(home, "By room")
        assertTrue(texts(home).toString(), until(10) { "All rooms" in texts(home) })
        clickText(home, "All rooms")
        assertTrue(texts(home).toString(), until(10) { "Choose the rooms to show and hold and drag them to change the order." in texts(home) })
        assertEquals(R.id.temperatureOrderingDialogFragment, nav.currentDestination?.id)
        clickText(home, "Kitchen")
        pass()
        clickText(home, "Living room")
        pass()
        clickText(home, "Done")
        assertTrue(texts(home).toString(), until(10) { "Bedroom (First floor)" in texts(home) })
        assertEquals(R.id.temperatureSettingsFragment, nav.currentDestination?.id)
    }
}
