/*
 * Gives typed access to the first security question settings form. Both inflate overloads end in
 * bind. The short overload uses no parent and no attaching, which leaves the caller to place the
 * root. bind looks up the eleven children by id in constructor order and throws at the first
 * missing one, so a returned binding holds every view. The loader field is internal, so only code
 * in this module reaches it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/** View binding of R.layout.settings_security_question_1: the security question form: the title bar, the explanations, question and answer fields, the save button, and the loader shown until the current state is read. */
class SecurityQuestion1Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField val headerText: TextView,
    @JvmField val helpText: TextView,
    @JvmField val panel: LinearLayout,
    @JvmField val challengeHint: TextView,
    @JvmField val challenge: TextInputEditText,
    @JvmField val answerLabel: TextView,
    @JvmField val answerHint: TextView,
    @JvmField val answer: TextInputEditText,
    @JvmField val saveButton: Button,
    @JvmField internal val sQuestion1Loader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SecurityQuestion1Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SecurityQuestion1Binding {
            // Attaching is done by addView below rather than by the inflater, so the return value
            // stays the form's root instead of parent.
            val root = inflater.inflate(R.layout.settings_security_question_1, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SecurityQuestion1Binding {
            // A missing id throws with its resource name, such as the loader's, instead of
            // returning null.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast is the first argument, so a root that is not a LinearLayout throws before
            // any child lookup.
            return SecurityQuestion1Binding(
                rootView as LinearLayout,
                required(R.id.titleBar),
                required(R.id.headerText),
                required(R.id.helpText),
                required(R.id.panel),
                required(R.id.challengeHint),
                required(R.id.challenge),
                required(R.id.answerLabel),
                required(R.id.answerHint),
                required(R.id.answer),
                required(R.id.saveButton),
                required(R.id.sQuestion1Loader),
            )
        }
    }
}
