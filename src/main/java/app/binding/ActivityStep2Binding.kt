/*
 * View binding written by hand for R.layout.registration_step2. inflate inflates without
 * attaching, adds the view to the parent only when asked, then calls bind. bind casts the root to
 * LinearLayout and finds four views by id. A missing id throws NullPointerException naming the
 * resource, and a view of another type fails with a ClassCastException.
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

/** View binding of R.layout.registration_step2: the registration's second step: the one-time code from the SMS, the next button and its loader, and the button back to the first step. */
class ActivityStep2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val codeInput: TextInputEditText,
    @JvmField val nextButton: CustomArcButton,
    @JvmField internal val codeLoader: Loader,
    @JvmField val dialogButton: CustomArcButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityStep2Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityStep2Binding {
            // Inflated detached so the parent's layout params apply, with the add done explicitly
            // below.
            val root = inflater.inflate(R.layout.registration_step2, parent, false)
            // A null parent with attachToParent true leaves the view unattached without an error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityStep2Binding {
            // Turns an absent id into an immediate failure that names the resource.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The arguments must follow the constructor's parameter order.
            return ActivityStep2Binding(
                rootView as LinearLayout,
                required(R.id.code_input),
                required(R.id.next_button),
                required(R.id.code_loader),
                required(R.id.dialog_button),
            )
        }
    }
}
