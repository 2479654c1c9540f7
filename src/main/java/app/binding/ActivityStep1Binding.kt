/*
 * View binding written by hand for R.layout.registration_step1. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, then passes it to bind. bind casts
 * the root to LinearLayout and looks up four views by id. A missing id throws NullPointerException
 * with its resource name, and a view of the wrong type fails with a ClassCastException.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.ui.widget.CustomArcButton
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.registration_step1: the registration's first step: the customer number and the mobile phone number, the next button and its loader. */
class ActivityStep1Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val customerNumberInput: TextInputEditText,
    @JvmField val phoneInput: TextInputEditText,
    @JvmField val nextButton: CustomArcButton,
    @JvmField internal val step1Loader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityStep1Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityStep1Binding {
            // Inflating with attachToParent false lets the parent's layout params apply while the
            // add stays explicit on the next line.
            val root = inflater.inflate(R.layout.registration_step1, parent, false)
            // With a null parent, attachToParent true adds nothing and no error is raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityStep1Binding {
            // findViewById returns null for an absent id, so the failure happens here with the
            // resource name instead of later.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The argument order must follow the constructor's parameter order.
            return ActivityStep1Binding(
                rootView as LinearLayout,
                required(R.id.customer_number_input),
                required(R.id.phone_input),
                required(R.id.next_button),
                required(R.id.step1_loader),
            )
        }
    }
}
