package preferences

import android.content.Context
import device.AndroidDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The graph reads demo mode anew on every call from its own preferences file: a demo session
 * started is seen by the next object the graph builds, and logout ends it. The device id the push
 * token is registered under stays the same across the graph's calls.
 */
@RunWith(RobolectricTestRunner::class)
class DemoPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun demoPreferences() = DemoPreferences(context.getSharedPreferences("demo_preferences", 0))

    @Test fun demoModeFollowsTheDemoSessionAcrossGraphCalls() {
        assertFalse(demoPreferences().isDemoMode())
        demoPreferences().setLoggedIn(true)
        assertTrue(demoPreferences().isDemoMode())
        assertTrue(demoPreferences().isValid())
        demoPreferences().setLoggedIn(false)
        assertFalse(demoPreferences().isDemoMode())
    }

    @Test fun deviceIdIsKeptBetweenCalls() {
        val first = AndroidDevice(context).getToken()
        assertEquals(first, AndroidDevice(context).getToken())
    }
}
