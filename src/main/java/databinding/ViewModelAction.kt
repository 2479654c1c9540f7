/*
 * Binds the help center layout's root and its two buttons. Both inflate overloads end in bind,
 * which also accepts a root inflated elsewhere. The one-argument inflate yields an unattached
 * root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.help_center: the help center's two entries: chat and the FAQ page. */
class ViewModelAction private constructor(
    private val rootView: LinearLayout,
    @JvmField val navigationButton: Button,
    @JvmField val optionButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewModelAction = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewModelAction {
            // The root is inflated unattached so parent only provides layout params; attaching, if
            // asked for and parent is non-null, follows on the next line.
            val root = inflater.inflate(R.layout.help_center, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ViewModelAction {
            // A missing button throws NullPointerException naming its id resource.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Throws ClassCastException unless the layout's top element is a LinearLayout.
            return ViewModelAction(
                rootView as LinearLayout,
                required(R.id.navigationButton),
                required(R.id.optionButton),
            )
        }
    }
}
