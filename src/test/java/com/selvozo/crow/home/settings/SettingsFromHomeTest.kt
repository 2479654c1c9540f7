package com.selvozo.crow.home.settings

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.showTile
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import org.junit.After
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
 * The settings from the program's start: signed in as a stubs/data.json user, the home dashboard's
 * Settings tile opens the settings home (nav_settings_account, included in the home's graph; the
 * tile shows only when the dashboard's products read the panel that the home loaded).
 * A JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SettingsFromHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() {
        FakeAndroidKeyStore.install()
    }

    @After fun close() = activities.close()

    @Test fun dashboardTileOpensTheSettings() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val home = signedInHome(activities, app)
        assertTrue("no Settings tile on the dashboard: ${tags(home)}", until(60) { showTile(home, "Settings.Mini.App") })

        settle(20)
        click(home, "Settings.Mini.App")
        assertTrue("the tile opened no settings: ${texts(home)}", until(30) { "Settings.Screen" in tags(home) })
    }
}
