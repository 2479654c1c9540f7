/*
 * Builds history rows with EventItemView on a Robolectric test screen and reads back their text
 * and the visibility of their views. Each row gets an Event plus two boolean flags. Expected
 * strings come from the same screen's resources, so the checks follow the app's own wording. The
 * text helper turns a TextView found by id into a plain string for comparison.
 */
package app.eventlist

import android.view.View
import android.widget.TextView
import app.ui4.BaseItemView
import app.ui4.TestScreen
import com.selvozo.models.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A row of the older history list names the event, who did it and through which channel. */
@RunWith(RobolectricTestRunner::class)
class EventItemViewTest {


    /**
     * One screen both inflates the rows and resolves the expected strings, so resource lookups on
     * each side match.
     */
    private val screen = TestScreen(RuntimeEnvironment.getApplication())

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test fun armedByUserThroughApp() {
        // Built with false then true, this row must show its date divider and hide the connecting
        // line; its sub text joins the user and the channel's string with "using".
        val row = EventItemView(screen, Event(eventType = "armed", user = "Anna", channel = "App", time = "2026-12-14T10:15:00"), false, true)
        assertEquals(screen.getString(R.string.string_armed), text(row, R.id.main_text))
        assertEquals("Anna using " + screen.getString(R.string.string_app), text(row, R.id.sub_text))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.date_divider).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.line).visibility)
    }

    @Test fun lockEventNamesTheLockAndMainsEventHasNoSubText() {
        val lock = EventItemView(screen, Event(eventType = "lock", lockName = "Front door", user = "Anna"), true, false)
        // A lock event's main text is the lock string followed by a space and the lock's name; its
        // sub text is the user alone, with no channel.
        assertEquals(screen.getString(R.string.string_lock) + " Front door", text(lock, R.id.main_text))
        assertEquals("Anna", text(lock, R.id.sub_text))
        // A mains event still carries a user and a channel, yet its row hides the sub text view
        // altogether.
        val mains = EventItemView(screen, Event(eventType = "mains", user = "Anna", channel = "auto"), true, false)
        assertEquals(View.GONE, mains.findViewById<View>(R.id.sub_text).visibility)
    }
}
