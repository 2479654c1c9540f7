/*
 * Wraps one timer row. inflate builds the row and can add it to a parent. bind finds the time, the
 * status and the seven weekday labels, and throws if any of them is absent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/** View binding of R.layout.timer_item: a timer's time, its on/off state and the seven day labels. */
class TimerItemBinding private constructor(
    private val rootView: View,
    @JvmField val time: TextView,
    @JvmField val status: TextView,
    @JvmField val mon: TextView,
    @JvmField val tue: TextView,
    @JvmField val wed: TextView,
    @JvmField val thu: TextView,
    @JvmField val fri: TextView,
    @JvmField val sat: TextView,
    @JvmField val sun: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TimerItemBinding {
            // The parent supplies layout parameters, but attaching is always false here. An
            // attaching inflate would return the parent, so this way bind always gets the row's
            // own root.
            val root = inflater.inflate(R.layout.timer_item, parent, false)
            // A null parent with attachToParent true just skips the add and returns a detached
            // row.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TimerItemBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return TimerItemBinding(
                rootView,
                required(R.id.time),
                required(R.id.status),
                required(R.id.mon),
                required(R.id.tue),
                required(R.id.wed),
                required(R.id.thu),
                required(R.id.fri),
                required(R.id.sat),
                required(R.id.sun),
            )
        }
    }
}
