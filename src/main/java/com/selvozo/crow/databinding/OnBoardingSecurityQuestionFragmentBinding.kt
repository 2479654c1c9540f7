/*
 * Binds the onboarding security question page: the panel switcher, the SMS and question texts, the
 * question and answer fields, and the next/back row. The eventHandler setter observes the model's
 * loading LiveData with lifecycleOwner. The owner must therefore be set before the handler;
 * without an owner the handler is only stored. While loading is true, the next button is disabled.
 */
package com.selvozo.crow.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.R
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionViewModel

/**
 * Binding of R.layout.on_boarding_security_question_fragment. Its event handler variable (the view
 * model) keeps the next button disabled while the answer is validated or saved (loading).
 */
class OnBoardingSecurityQuestionFragmentBinding private constructor(
    private val rootView: View,
    val expandClick: SwitchPanelButtonBinding,
    val smsTitle: TextView,
    val smsBody: TextView,
    val questionTitle: TextView,
    val question: TextInputLayout,
    val answerTitle: TextView,
    val answer: TextInputLayout,
    val onboardingNavigation: NavigationButtons,
) : ViewBinding {

    /** The included row of the back and next buttons. */
    class NavigationButtons(val root: LinearLayout, val nextButton: Button, val backButton: Button)

    override fun getRoot(): View = rootView

    var lifecycleOwner: LifecycleOwner? = null

    var eventHandler: OnBoardingSecurityQuestionViewModel? = null
        set(value) {
            field = value
            // Observers are added each time a handler is set while an owner exists, and none are
            // removed here.
            val owner = lifecycleOwner ?: return
            // Example: when loading emits true, next is disabled; the next false value enables it
            // again, whatever caused the loading.
            value?.loading?.observe(owner) { onboardingNavigation.nextButton.isEnabled = !it }
        }

    companion object {
        /**
         * The nested row's buttons are looked up from the page's root. If another view on the page
         * comes first with the same id, that view is returned instead.
         */
        @JvmStatic
        fun bind(rootView: View): OnBoardingSecurityQuestionFragmentBinding = OnBoardingSecurityQuestionFragmentBinding(
            rootView,
            SwitchPanelButtonBinding.bind(rootView.findViewById(R.id.expandClick)),
            rootView.findViewById(R.id.smsTitle),
            rootView.findViewById(R.id.smsBody),
            rootView.findViewById(R.id.questionTitle),
            rootView.findViewById(R.id.question),
            rootView.findViewById(R.id.answerTitle),
            rootView.findViewById(R.id.answer),
            NavigationButtons(
                rootView.findViewById(R.id.onboardingNavigation),
                rootView.findViewById(R.id.nextButton),
                rootView.findViewById(R.id.backButton),
            ),
        )
    }
}
