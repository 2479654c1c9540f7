/*
 * Inflates the ordered components screen once and resolves its nine child views by id into fields.
 * Callers can then fill the kit and extras tables and the two totals without further lookups.
 * Every child is required, so a layout lacking any of them fails here rather than at first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.component_list: the ordered kits and extras, each in its table, the totals, and the loader. */
class ComponentListBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: View,
    @JvmField val componentsLoader: View,
    @JvmField val kits: View,
    @JvmField val kitsTable: TableLayout,
    @JvmField val extras: View,
    @JvmField val extrasTable: TableLayout,
    @JvmField val summary: View,
    @JvmField val totalMonthlyCost: TextView,
    @JvmField val totalInstallationFee: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ComponentListBinding {
            // No parent is given, so the root is returned unattached for the caller to place.
            val rootView = inflater.inflate(R.layout.component_list, null, false)
            // Finds one child and, when it is absent, throws NullPointerException carrying the
            // id's full resource name, so the crash names the missing view.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return ComponentListBinding(
                rootView as LinearLayout,
                required(R.id.backButton),
                required(R.id.componentsLoader),
                required(R.id.kits),
                required(R.id.kitsTable),
                required(R.id.extras),
                required(R.id.extrasTable),
                required(R.id.summary),
                required(R.id.totalMonthlyCost),
                required(R.id.totalInstallationFee),
            )
        }
    }
}
