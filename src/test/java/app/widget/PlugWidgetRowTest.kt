/*
 * Feeds two plugs into the default widget state, turns them into row models, and checks each row's
 * status text and flags. A ResourceProvider over the app's resources supplies the labels. One plug
 * is off and has a last-change time; the other is unreachable with the same time, and its status
 * text leaves the time out.
 */
package app.widget

import android.content.Context
import app.resources.ResourceProvider
import com.selvozo.data.model.WidgetState
import com.selvozo.models.Smartplug
import com.selvozo.ui.model.PlugWidgetItemModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A row of the plug widget shows the plug's state and when it last changed; an unreachable plug shows no time. */
@RunWith(RobolectricTestRunner::class)
class PlugWidgetRowTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Key lookups return the key itself, while lookups by resource id read the app's own strings,
     * with format arguments passed through.
     */
    private val texts = object : ResourceProvider {
        override fun get(key: String) = key
        override fun getString(key: String) = key
        override fun getString(resId: Int) = context.getString(resId)
        override fun resolveString(resId: Int) = context.getString(resId)
        override fun formatResource(vararg formatArgs: Any?, id: Int) = context.getString(id, *formatArgs)
        override fun formatString(vararg args: Any?, resId: Int) = context.getString(resId, *args)
    }

    @Test fun rowsShowStateAndLastChange() {
        // Both plugs are given in the list, and the second argument is left null.
        val state = WidgetState.DEFAULT.updateEvdavo(
            listOf(
                Smartplug(id = "S1", label = "Lamp", state = "off", lastChanged = "2020-01-01T10:15:00"),
                Smartplug(id = "S2", label = "Heater", state = "unreachable", lastChanged = "2020-01-01T10:15:00"),
            ),
            null,
        )
        // Each plug becomes one row model; the two extra arguments are null.
        val rows = state.evdavo!!.evdavo.map { PlugWidgetItemModel.from(it, null, null) }

        // Locale.UK fixes the format of the time part, so the expected text does not depend on the
        // machine's default locale.
        assertEquals("Off, 10:15 01/01", PlugWidgetItemModel.getStatusText(rows[0].smartplugStatus, rows[0].panelTime, texts, Locale.UK))
        assertTrue(rows[0].isOff)
        // For an unreachable plug the text is the state label alone, with no time, even though a
        // last-change time was given.
        assertEquals("Unreachable", PlugWidgetItemModel.getStatusText(rows[1].smartplugStatus, rows[1].panelTime, texts, Locale.UK))
        assertTrue(rows[1].isDisconnected)
    }
}
