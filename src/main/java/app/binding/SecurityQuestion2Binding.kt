/*
 * Gives typed access to the second security question screen, which shows the question and answer
 * as plain text views rather than inputs. inflate builds the layout detached, adds it to parent
 * only when asked, and then calls bind. bind finds each of the nine children by id and throws
 * naming the first absent one. The root must be a LinearLayout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/** View binding of R.layout.security_question2: the confirmation of the new security question: the question and answer from the first step with their labels, the save button and its loader. */
class SecurityQuestion2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: TitleBar,
    @JvmField val titleText: TextView,
    @JvmField val challengeLabel: TextView,
    @JvmField val challengeText: TextView,
    @JvmField val answerLabel: TextView,
    @JvmField val answerText: TextView,
    @JvmField val confirmLabel: TextView,
    @JvmField val submitButton: Button,
    @JvmField internal val securityQuestionLoader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SecurityQuestion2Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SecurityQuestion2Binding {
            // parent only shapes the layout params here. The real attach happens on the next line,
            // so the result is the inflated root rather than parent.
            val root = inflater.inflate(R.layout.security_question2, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SecurityQuestion2Binding {
            // T comes from each constructor slot, so the view under R.id.toolbar must be a
            // TitleBar. A view of another type throws ClassCastException at that argument.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Lookups run in constructor order, so the first absent id is the one named in the
            // exception.
            return SecurityQuestion2Binding(
                rootView as LinearLayout,
                required(R.id.toolbar),
                required(R.id.titleText),
                required(R.id.challengeLabel),
                required(R.id.challengeText),
                required(R.id.answerLabel),
                required(R.id.answerText),
                required(R.id.confirmLabel),
                required(R.id.submitButton),
                required(R.id.securityQuestionLoader),
            )
        }
    }
}
