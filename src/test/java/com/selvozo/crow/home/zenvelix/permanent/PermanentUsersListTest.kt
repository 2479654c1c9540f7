package com.selvozo.crow.home.zenvelix.permanent

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import com.selvozo.crow.start.FakeAndroidKeyStore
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
 * The permanent users from the start: signed in as a stubs/data.json owner, People tile, Permanent
 * users: the stand-in's users are listed, and a user opens on the overview of his details (name,
 * access, key tag: none yet, so "Add key tag") rather than on the add flow's first step, and "Add key
 * tag" opens the key tag pairing dialog. A JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PermanentUsersListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun theStandInsUsersAreListedAndOpenOnTheirOverview() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val home = signedInHome(activities, app)
        assertTrue("no People tile: ${tags(home)}", until(30) { "People.Mini.App" in tags(home) })
        click(home, "People.Mini.App")
        assertTrue("no people home: ${texts(home)}", until(20) { "2 permanent users" in texts(home) })
        clickText(home, "Permanent users")
        assertTrue("no permanent users: ${texts(home)}", until(20) { "Anna Berg" in texts(home) && "Ben Berg" in texts(home) })

        clickText(home, "Ben Berg")
        assertTrue("no overview: ${texts(home)}", until(10) { "Key tag" in texts(home) && "Permission level" in texts(home) })

        // Add key tag: the disarmed check (Home is disarmed) hands over to the key tag pairing dialog for Ben.
        clickText(home, "Add key tag")
        assertTrue("no key tag pairing: ${texts(home)}", until(20) { find<KeyTagsPairingDialogFragment>(home)?.view != null })
        assertTrue("no key tag pairing: ${texts(home)}", until(10) { texts(home).any { "Ben Berg" in it } })
    }
}
