/*
 * Renders DetailsScreen for a room with two sensors inside the theme, in a Robolectric activity.
 * The Compose semantics tree is read directly: composeRoot walks the view hierarchy to the root
 * that owns it. The test checks the texts shown and which sensor radio is selected. It then runs
 * the first radio's click action to see which device reaches the picker's callback. The resource
 * provider returns string keys unchanged and resolves resource ids through the activity.
 */
package app.temperaturealert.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.resources.ResourceProvider
import app.theme2.JupiterThemeOptional
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The temperature alert location picker lists the room's sensors with their readings, marks the
 * sensor the alert is set on, and hands on the sensor that is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPickerTest {

    /**
     * Depth-first search over the view tree that returns the first ViewRootForTest. Content set
     * with setContent lies under the decor view, so the search finds it there. Returns null when
     * there is none, and the callers then fail on !!.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun theTappedSensorIsHandedOn() {
        // Expected on screen as "Door 1" with "19°"; the window sensor as "Window 2" with "23°".
        val door = TemperatureDevice(deviceId = "S1", temperature = "19", mountType = MountType.DOOR, mountIndex = "1")
        val window = TemperatureDevice(deviceId = "S2", temperature = "23", mountType = MountType.WINDOW, mountIndex = "2")
        // The average of 21 is expected as "21°".
        val room = RoomTemperatures(name = "Kitchen", averageTemperature = 21, components = listOf(door, window))
        val picked = mutableListOf<TemperatureDevice?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val texts = object : ResourceProvider {
            override fun get(key: String) = key
            override fun getString(key: String) = key
            override fun getString(resId: Int) = activity.getString(resId)
            override fun resolveString(resId: Int) = activity.getString(resId)
            override fun formatResource(vararg formatArgs: Any?, id: Int) = activity.getString(id, *formatArgs)
            override fun formatString(vararg args: Any?, resId: Int) = activity.getString(resId, *args)
        }
        activity.setContent {
            JupiterThemeOptional(resourceProvider = texts, darkTheme = false) {
                // The alert is set on S2, so the window's radio is the selected one. The last
                // lambda records each device it is handed.
                DetailsScreen(room, TemperatureAlert(sensorId = "S2"), null, {}, { picked += it })
            }
        }
        // Runs pending composition and layout so the semantics nodes exist before they are read.
        ShadowLooper.idleMainLooper()
        // mergingEnabled = false keeps every node separate, so each text and tag is found on its
        // own node.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val shown = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The list of shown texts is the failure message, so a miss shows what was actually
        // rendered.
        assertTrue(shown.toString(), shown.containsAll(listOf("21°", "Door 1", "19°", "Window 2", "23°")))
        val radios = nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "Temperature.Alert.Location.Sensor.Radio" }
        // Radios come in tree order, door first and then window; only the window's radio is
        // selected.
        assertEquals(listOf(false, true), radios.map { it.config.getOrNull(SemanticsProperties.Selected) })
        // Runs the door radio's click action directly, with no touch event.
        radios.first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<TemperatureDevice?>(door), picked)
    }
}
