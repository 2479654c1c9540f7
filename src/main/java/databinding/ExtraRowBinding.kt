package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.component_extra_row: one ordered extra in its table: its name, installation fee and monthly cost, and how many. */
class ExtraRowBinding private constructor(
    private val rootView: View,
    @JvmField val name: TextView,
    @JvmField val installationFee: TextView,
    @JvmField val monthlyCost: TextView,
    @JvmField val count: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the row's cells into [parent] (a table row) when [attachToParent]; the binding's root is then the parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExtraRowBinding {
            val inflated = inflater.inflate(R.layout.component_extra_row, parent, attachToParent)
            fun <T : View> required(id: Int): T = inflated.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(id))
            return ExtraRowBinding(
                inflated,
                required(R.id.name),
                required(R.id.installationFee),
                required(R.id.monthlyCost),
                required(R.id.count),
            )
        }
    }
}
