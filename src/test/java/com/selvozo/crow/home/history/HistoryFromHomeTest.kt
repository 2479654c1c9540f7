package com.selvozo.crow.home.history

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.homeNav
import com.selvozo.crow.home.HomeSteps.showTile
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The history of events from the program's start, signed in as anna against the stand-in: the
 * dashboard's History tile opens the history screen (crowHistoryFragment in the home's graph), which
 * lists the events the stand-in holds for Home (data.json: Ben armed it from the keypad).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HistoryFromHomeTest : GraphInTest() {

    @Test fun historyTileListsThePanelsEvents() {
        val home = signedInHome(activities, RuntimeEnvironment.getApplication())
        assertTrue("no History tile on the dashboard: ${tags(home)}", until(60) { showTile(home, "History.Mini.App") })

        settle(20)
        click(home, "History.Mini.App")
        assertTrue("the tile opened no history: ${homeNav(home).currentDestination} ${tags(home)}", until(30) { "History.Screen.Header" in tags(home) })
        assertTrue("Ben's arming is not listed: ${texts(home)}", until(30) { "Ben by keypad" in texts(home) })
    }
}
