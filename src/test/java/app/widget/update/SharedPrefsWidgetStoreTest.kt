/*
 * Writes a panel, its arm status and two plugs through one widget store into shared preferences,
 * then reads them back with a second store over the same preferences and checks the models built
 * from them. It also checks that an error key given with an empty plug list reaches the plug
 * widget model. The order of calls matters: loading is set before the panel update, and a plug is
 * removed after the list is stored.
 */
package app.widget.update

import android.content.Context
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.ui.model.PlugWidgetModel
import com.selvozo.ui.model.StatusWidgetModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the widgets show is kept in the preferences: a new store reads back the panel, its status and its plugs. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefsWidgetStoreTest {

    @Test fun panelStatusAndPlugsReadBackFromThePreferences() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("widgets", Context.MODE_PRIVATE)
        val store = SharedPrefsWidgetStore(prefs)
        // The panel is marked loading before it is updated; the later check that isLoadingPanel is
        // false shows the update clears that mark.
        store.setPanelLoading()
        store.updatePanel(Panel(panelId = "P1", displayName = "Home", installationStatus = InstallationStatus.Active))
        store.setPanelStatus(PanelStatus(status = ArmStatus.ArmedTotal, statusTime = "2026-12-15T06:00:00"), null)
        store.updateEvdavo(null, listOf(Smartplug(id = "S1"), Smartplug(id = "S2")))
        // After this call S1 is still in the list but marked loading, while S2 is not loading.
        store.removeSmartplug("S1")

        // A new store over the same preferences only sees what the first store wrote to them.
        val state = SharedPrefsWidgetStore(prefs).state
        val model = StatusWidgetModel.from(state, isLoggedIn = true)
        assertEquals("Home", model.panelName)
        assertEquals(ArmStatus.ArmedTotal, model.armStatus)
        assertFalse(model.isLoadingPanel)
        assertEquals(listOf("S1" to true, "S2" to false), state.evdavo!!.evdavo.map { it.id to it.isLoading })

        // An empty list together with an error key: the key is passed through unchanged to
        // errorMessageKey.
        store.updateEvdavo("errors_240", emptyList())
        assertEquals("errors_240", PlugWidgetModel.from(store.state, true).errorMessageKey)
    }
}
