/*
 * View binding written by hand for R.layout.registration_step3. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, and then calls bind. bind casts the
 * root to LinearLayout and finds nine views by id, the e-mail and password entries each as two
 * separate fields. A missing id throws NullPointerException with its resource name, and a view
 * whose type differs from the constructor parameter fails with a ClassCastException.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.ui.widget.CustomArcButton
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.registration_step3: the registration's third step: the account's name, the e-mail address twice, the password twice, the terms' box and link, the next button and its loader. */
class ActivityStep3Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val emailInput1: TextInputEditText,
    @JvmField val emailInput2: TextInputEditText,
    @JvmField val password1Input: TextInputEditText,
    @JvmField val password2Input: TextInputEditText,
    @JvmField val checkbox: CheckBox,
    @JvmField val eulaLink: TextView,
    @JvmField val nextButton: CustomArcButton,
    @JvmField internal val registerLoader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityStep3Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityStep3Binding {
            // Inflated detached so the parent's layout params still apply; the add is done on the
            // next line.
            val root = inflater.inflate(R.layout.registration_step3, parent, false)
            // When the parent is null, attachToParent true does nothing and raises no error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityStep3Binding {
            // Fails at the first absent id with its resource name, rather than leaving a null
            // field.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The arguments are positional, so they must keep the constructor's order, especially
            // the paired e-mail and password inputs.
            return ActivityStep3Binding(
                rootView as LinearLayout,
                required(R.id.name_input),
                required(R.id.email_input1),
                required(R.id.email_input2),
                required(R.id.password1_input),
                required(R.id.password2_input),
                required(R.id.checkbox),
                required(R.id.eula_link),
                required(R.id.next_button),
                required(R.id.register_loader),
            )
        }
    }
}
