package com.selvozo.crow.home.products.humidity

import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.signedInHome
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The humidity from the start: signed in, the dashboard's Humidity tile shows the stand-in's places with their
 * humidity, and its menu opens the settings (average, by room, by floor). A JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HumidityJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun placesAndSettingsOpenFromTheDashboard() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val home = signedInHome(activities, app)

        click(home, "Humidity.Mini.App")
        assertTrue(texts(home).toString(), until(10) { texts(home).containsAll(listOf("Bathroom", "61 %", "Kitchen", "44 %")) })

        shadowOf(home).clickMenuItem(R.id.settings)
        assertTrue(texts(home).toString(), until(10) { "Product settings add room" in texts(home) })
        assertEquals(R.id.humiditySettingsFragment, homeNav(home).currentDestination?.id)
    }
}
