package com.selvozo.crow.databinding

import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R
import onboarding.completed.OnBoardingCompletedViewModel

/**
 * Binding of R.layout.on_boarding_completed_fragment: the panel switcher header and the page's button. Its view
 * model variable: the button asks for the installation's status again (checkStatus).
 */
class OnBoardingCompletedFragmentBinding private constructor(
    private val rootView: View,
    val propertyPanel: SwitchPanelButtonBinding,
    val checkStatusButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: OnBoardingCompletedViewModel? = null
        set(value) {
            field = value
            checkStatusButton.setOnClickListener { value?.checkStatus() }
        }

    companion object {
        @JvmStatic
        fun bind(rootView: View): OnBoardingCompletedFragmentBinding = OnBoardingCompletedFragmentBinding(
            rootView,
            SwitchPanelButtonBinding.bind(rootView.findViewById(R.id.propertyPanel)),
            rootView.findViewById(R.id.checkStatusButton),
        )
    }
}
