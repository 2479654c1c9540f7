/*
 * Seeds the stored feature set directly into shared preferences, builds PreferencesLogin on them,
 * and checks what two panel updates leave behind.
 */
package app.session

import android.content.Context
import com.selvozo.models.Panel
import com.selvozo.models.UserFeature
import com.selvozo.models.VideoStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored login takes over a panel: its id and name, and whether the video consent is still to be asked. */
@RunWith(RobolectricTestRunner::class)
class PreferencesLoginTest {

    @Test fun panelUpdateStoresPanelAndVideoConsentNeed() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the ArcDalsaTro feature is already stored when
        // PreferencesLogin is built.
        prefs.edit().putStringSet("feature_set", setOf(UserFeature.ArcDalsaTro.name)).commit()
        val login = PreferencesLogin(prefs)

        login.update(Panel(panelId = "01000101", displayName = "Home", video = VideoStatus.Installed))
        assertEquals("01000101", login.panelId)
        assertEquals("Home", login.panelDisplayName)
        // Installed video, the ArcDalsaTro feature and no consent on the panel mean consent is
        // still needed.
        assertTrue(login.needsDalsaTro)

        // The same panel with consent given, so the need is cleared.
        login.update(Panel(panelId = "01000101", video = VideoStatus.Installed, arcDalsaTro = true))
        assertFalse(login.needsDalsaTro)
    }
}
