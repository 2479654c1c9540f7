package app.widget

import android.content.Context
import app.widget.update.SharedPrefsWidgetStore
import com.selvozo.models.ArmStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import com.selvozo.ui.model.PlugWidgetModel
import com.selvozo.ui.model.StatusWidgetModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widgets' stored state: the panel, its status and its plugs survive a new store and feed the widget models. */
@RunWith(RobolectricTestRunner::class)
class WidgetStateTest {

    @Test fun storedStateFeedsTheWidgets() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("widget", Context.MODE_PRIVATE)
        val store = SharedPrefsWidgetStore(prefs)
        store.setPanelLoading()
        store.setPanelStatusLoading()
        assertTrue(StatusWidgetModel.from(store.state, true).isLoadingPanelOrStatus)

        val plug = Smartplug(id = "p1", panelId = "01000101", label = "Lamp", state = "On")
        store.updatePanel(Panel(panelId = "01000101", displayName = "Home", evdavo = listOf(plug)))
        store.setPanelStatus(PanelStatus(status = ArmStatus.Disarmed, statusTime = "2026-12-15T05:00:00"), null)
        store.updateEvdavo("01000101", listOf(plug))
        store.updateSmartplugStatus("p1", SmartplugStatus.ON, null, null)

        val reread = SharedPrefsWidgetStore(prefs).state
        val status = StatusWidgetModel.from(reread, true)
        assertEquals("Home", status.panelName)
        assertEquals(ArmStatus.Disarmed, status.armStatus)
        assertTrue(status.showArmingSlider)
        assertFalse(status.showDisarmSlider)
        assertEquals(SmartplugStatus.ON, reread.evdavo!!.evdavo.single().smartplugStatus)
        val plugs = PlugWidgetModel.from(reread, true)
        assertTrue(plugs.hasPlugItems)
        assertFalse(plugs.shouldHavePlugsButIsEmpty)

        store.removeSmartplug("p1")
        assertTrue(PlugWidgetModel.from(store.state, true).shouldHavePlugsButIsEmpty)
    }
}
