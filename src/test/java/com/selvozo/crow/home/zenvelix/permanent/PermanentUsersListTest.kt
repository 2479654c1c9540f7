package com.selvozo.crow.home.zenvelix.permanent

import android.Manifest
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.clickTag
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.clickText
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.tags
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.texts
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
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
import org.robolectric.Shadows.shadowOf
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
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: android.content.Intent? = null
        assertTrue("the sign-in opened no screen", settleUntil(30) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null
        })
        val home = activities.open(CrowActivity::class.java, next!!)
        assertTrue("no People tile: ${tags(home)}", settleUntil(30) { "People.Mini.App" in tags(home) })
        clickTag(home, "People.Mini.App")
        assertTrue("no people home: ${texts(home)}", settleUntil(20) { "2 permanent users" in texts(home) })
        clickText(home, "Permanent users")
        assertTrue("no permanent users: ${texts(home)}", settleUntil(20) { "Anna Berg" in texts(home) && "Ben Berg" in texts(home) })

        clickText(home, "Ben Berg")
        assertTrue("no overview: ${texts(home)}", settleUntil(10) { "Key tag" in texts(home) && "Permission level" in texts(home) })

        // Add key tag: the disarmed check (Home is disarmed) hands over to the key tag pairing dialog for Ben.
        clickText(home, "Add key tag")
        assertTrue("no key tag pairing: ${texts(home)}", HomeSteps.until(20) { find<KeyTagsPairingDialogFragment>(home)?.view != null })
        assertTrue("no key tag pairing: ${texts(home)}", HomeSteps.until(10) { texts(home).any { "Ben Berg" in it } })
    }
}
