/*
 * Ties the wizard's first page to typed fields for its two buttons. inflate builds the layout with
 * no parent, and bind looks up both buttons, failing at once if either id is absent from the
 * layout.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/** View binding of R.layout.wizard_start, the wizard's first page: start the wizard, or link a new panel. */
class WizardStartBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val primaryButton: Button,
    @JvmField val secondaryButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WizardStartBinding = bind(inflater.inflate(R.layout.wizard_start, null, false))

        @JvmStatic
        fun bind(rootView: View): WizardStartBinding {
            // A missing view throws with the id's resource name, so a layout without primaryButton
            // fails here rather than at a later click.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a LinearLayout, or this cast throws.
            return WizardStartBinding(rootView as LinearLayout, required(R.id.primaryButton), required(R.id.secondaryButton))
        }
    }
}
