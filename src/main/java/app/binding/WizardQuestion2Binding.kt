/*
 * Gives typed access to the wizard's second security question step, where both fields are plain
 * EditText views. inflate builds the layout detached, adds it to parent only when asked, and calls
 * bind. bind finds the six children by id and throws naming the first one missing. The root must
 * be a LinearLayout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.ui.widget.CustomArcButton

/** View binding of R.layout.wizard_question2: the wizard's second security question: challenge and answer with their labels, the next button and its loader. */
class WizardQuestion2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val challengeLabel: TextView,
    @JvmField val challengeField: EditText,
    @JvmField val answerLabel: TextView,
    @JvmField val answerField: EditText,
    @JvmField val nextButton: CustomArcButton,
    @JvmField internal val securityQuestionLoader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WizardQuestion2Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WizardQuestion2Binding {
            // parent only shapes the layout params here, so the inflater returns the inflated root
            // rather than parent.
            val root = inflater.inflate(R.layout.wizard_question2, parent, false)
            // Skipped when parent is null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WizardQuestion2Binding {
            // A view whose type does not match its constructor slot throws ClassCastException at
            // that argument.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return WizardQuestion2Binding(
                rootView as LinearLayout,
                required(R.id.challengeLabel),
                required(R.id.challengeField),
                required(R.id.answerLabel),
                required(R.id.answerField),
                required(R.id.nextButton),
                required(R.id.securityQuestionLoader),
            )
        }
    }
}
