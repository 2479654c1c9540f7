package com.selvozo.crow.onboarding.welcome

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.databinding.OnBoardingWelcomeFragmentBinding
import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView
import home.HomeViewModel
import app.inject.NavigationClickListener
import onboarding.ActiveScreen
import app.onboarding.welcome.OnBoardingWelcomeViewModel
import switchpanel.bindSwitchPanelButton
import viewbinding.viewBinding

class OnBoardingWelcomeFragment : ActiveScreen(2131493047) {
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val welcomeViewModel: HomeViewModel by activityViewModels()

    /**
     * Scoped to the navigation graph, so its state survives moving between screens of that graph.
     */
    private val stateViewModel: OnBoardingWelcomeViewModel by hiltNavGraphViewModels(2131297167)

    val binding: OnBoardingWelcomeFragmentBinding by viewBinding(this, OnBoardingWelcomeFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x().g = T5.e_2(true)
        x().i = T5.e_2(false)
    }

    override fun onViewCreated() {
        val switchButton: PropertyPanelSwitchPanelButtonView = binding.header.switchButton
        bindSwitchPanelButton(switchButton, welcomeViewModel, viewLifecycleOwner) {
            findNavController().navigate(ActionOnlyNavDirections(2131297414))
        }
        binding.continueButton.setOnClickListener(NavigationClickListener(this, 6))
        val welcomeText = binding.welcomeText
        // The argument is read once here, so later changes to it won't update the text.
        welcomeText.text = translator.getString(
            *arrayOf<Any?>(stateViewModel.welcomeTextArgument.d()),
            resId = 2131952897
        )
        // Lets data binding observe live data only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        val currentBinding = binding
        val viewModel = stateViewModel
        currentBinding.javaClass
    }
}
