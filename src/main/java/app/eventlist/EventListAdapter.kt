/*
 * Supplies one row per EventGroup. Each row gets a date header and an ItemList filled with a new
 * EventItemView for every event in the group. The header shows the "today" or "yesterday" string
 * when the group's timestamp falls on those local dates, and otherwise the long date. The date
 * text comes from a single DateFormatter created when the adapter is built.
 */
package app.eventlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.datetime.DateFormatter
import app.resources.ResourceProvider
import com.selvozo.tc.ui.controls.ItemList
import java.util.ArrayList

/**
 * Adapter for displaying system event list data.
 */
class EventListAdapter(
    componentContext: dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper?,
    list: ArrayList<EventGroup?>?,
    private val stringProvider: ResourceProvider
) :
    ArrayAdapter<EventGroup>(
        componentContext,
        R.layout.row_event_list,
        list
    ) {
    /**
     * The today and yesterday strings are fixed when this formatter is built in init. Rows drawn
     * after midnight still compare against the creation day.
     */
    private val dateFormatter: DateFormatter

    override fun getView(position: Int, cv: View?, parent: ViewGroup): View {
        val group = getItem(position)

        var rowItem = cv
        if (rowItem == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rowItem = inflater.inflate(R.layout.row_event_list, parent, false)
        }

        val date = rowItem!!.findViewById<TextView>(R.id.date)
        val timestamp = group!!.time

        // Both sides are "yyyy-MM-dd" strings, so only the calendar day is compared and the time
        // of day is ignored.
        val dateText = if (dateFormatter.isToday(timestamp) ||
            DateFormatter.formatDate(
                DateFormatter.DateParser.parseTimestamp(
                    timestamp
                )
            ) == dateFormatter.yesterday
        ) {
            val dateResId =
                if (dateFormatter.isToday(timestamp)) R.string.string_today else R.string.string_yesterday
            stringProvider.getString(dateResId)
        } else {
            dateFormatter.formatLongDate(timestamp)
        }

        date.text = dateText
        val itemList = rowItem.findViewById<ItemList>(R.id.item_list)

        itemList.showBorders = false


        // A recycled row still holds the previous group's items, so they are cleared before the
        // new ones are added.
        itemList.clear()
        val events = group.events
        var i = 0
        for (e in events) {
            // Index 0 gets notFirst false, and the last index (size - 1) gets notLast false. A
            // single-event group gets both false.
            val notFirst = i > 0
            val notLast = i < events.size - 1
            itemList.addItem(
                EventItemView(
                    context,
                    e, notFirst, notLast
                )
            )
            i++
        }
        return rowItem
    }

    init {
        dateFormatter = DateFormatter()
    }
}
