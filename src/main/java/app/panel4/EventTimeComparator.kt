/*
 * Sorts events by time, newest first, because the arguments are swapped when passed to
 * compareValues.
 */
package app.panel4

import com.selvozo.models.Event
import java.util.Comparator

class EventTimeComparator<T> : Comparator<Event> {
    override fun compare(event: Event, event2: Event): Int = compareValues(event2.time, event.time)
}
