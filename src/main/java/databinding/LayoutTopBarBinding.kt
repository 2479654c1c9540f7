/*
 * Binds the top bar layout. inflate creates the view tree and can attach it, while bind resolves
 * the icons and title from an existing root, so both paths yield the same binding. The container
 * field is the root itself, not a separate child.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.layout_top_bar: the panel's name between the account icon and the panel expander. */
class LayoutTopBarBinding private constructor(
    private val rootView: LinearLayout,
    val alarmSystemExpanderIcon: ImageView,
    val container: LinearLayout,
    val leadingIcon: ImageView,
    val titleText: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutTopBarBinding {
            // parent is passed only so the root's layout attributes are resolved against it;
            // attaching is done by hand on the next line.
            val root = inflater.inflate(R.layout.layout_top_bar, parent, false)
            // When attachToParent is true but parent is null, nothing is added and the root stays
            // unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutTopBarBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The same root is stored twice, as rootView and as container, and must be a
            // LinearLayout or the cast throws.
            return LayoutTopBarBinding(
                rootView as LinearLayout,
                required(R.id.alarmSystemExpanderIcon),
                rootView,
                required(R.id.leadingIcon),
                required(R.id.titleText),
            )
        }
    }
}
