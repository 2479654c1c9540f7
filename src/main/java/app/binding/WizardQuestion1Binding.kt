/*
 * Gives typed access to the wizard's first security question step. Both inflate overloads end in
 * bind. The short overload passes no parent and does not attach, so the caller places the root.
 * bind looks up the ten children by id in constructor order and throws at the first absent one, so
 * a returned binding holds every view. nextButton is a CustomArcButton, and the loader field is
 * internal to this module.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.ui.widget.CustomArcButton

/** View binding of R.layout.wizard_question1: the wizard's first security question step: the current answer and the new challenge with their labels and hints, the next button and the loader. */
class WizardQuestion1Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val titleLabel: TextView,
    @JvmField val panel: LinearLayout,
    @JvmField val answerLabel: TextView,
    @JvmField val answerHint: TextView,
    @JvmField val answer: TextInputEditText,
    @JvmField val challengeLabel: TextView,
    @JvmField val challengeHint: TextView,
    @JvmField val challenge: TextInputEditText,
    @JvmField val nextButton: CustomArcButton,
    @JvmField internal val question1Loader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WizardQuestion1Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WizardQuestion1Binding {
            // Attaching is done by addView below rather than by the inflater, so the result is the
            // step's own root instead of parent.
            val root = inflater.inflate(R.layout.wizard_question1, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WizardQuestion1Binding {
            // T is inferred from each constructor slot, and a missing id throws with its resource
            // name instead of returning null.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast runs first and throws if the layout's root is not a LinearLayout.
            return WizardQuestion1Binding(
                rootView as LinearLayout,
                required(R.id.titleLabel),
                required(R.id.panel),
                required(R.id.answerLabel),
                required(R.id.answerHint),
                required(R.id.answer),
                required(R.id.challengeLabel),
                required(R.id.challengeHint),
                required(R.id.challenge),
                required(R.id.nextButton),
                required(R.id.question1Loader),
            )
        }
    }
}
