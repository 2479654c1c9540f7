/*
 * Pairs a time label string with the list of events grouped under it.
 */
package app.eventlist

import com.selvozo.models.Event

class EventGroup(val time: String, val events: List<Event>)
