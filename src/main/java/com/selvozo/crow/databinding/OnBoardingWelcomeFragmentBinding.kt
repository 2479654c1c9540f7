/*
 * Binds the onboarding welcome page. bind wraps the header include in its own
 * SwitchPanelButtonBinding and looks up the welcome text and the Continue button on the root.
 */
package com.selvozo.crow.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** Binding of R.layout.on_boarding_welcome_fragment: the panel switcher header, the welcome text and Continue. */
class OnBoardingWelcomeFragmentBinding private constructor(
    private val rootView: View,
    val header: SwitchPanelButtonBinding,
    val welcomeText: TextView,
    val continueButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * Stored only. Nothing in this binding observes with it, so setting it has no effect here.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun bind(rootView: View): OnBoardingWelcomeFragmentBinding = OnBoardingWelcomeFragmentBinding(
            rootView,
            SwitchPanelButtonBinding.bind(rootView.findViewById(R.id.header)),
            rootView.findViewById(R.id.welcomeText),
            rootView.findViewById(R.id.continueButton),
        )
    }
}
