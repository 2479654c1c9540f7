/*
 * Shows the onboarding welcome screen, greeting the user by a name read from a view model scoped
 * to a navigation graph. The header switch button is tied to an activity-scoped home view model
 * and navigates by action ID when expanded, while the continue button navigates by its own action.
 * Transitions are set in onCreate, before any view exists; bindings and listeners are set up in
 * onViewCreated.
 */
package com.selvozo.crow.onboarding.welcome

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.databinding.OnBoardingWelcomeFragmentBinding
import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView
import homescreen.HomeViewModel
import app.property.panel.bindExpandClick
import com.google.android.material.transition.MaterialElevationScale
import onboarding.ActiveScreen
import app.onboarding.welcome.OnBoardingWelcomeViewModel
import viewbinding.viewBinding

class OnBoardingWelcomeFragment : ActiveScreen(2131493047) {
    /**
     * Activity-scoped, so fragments in the same activity share this instance and its header panel
     * state.
     */
    private val welcomeViewModel: HomeViewModel by activityViewModels()

    /**
     * Scoped to the navigation graph with this ID, so its state lives as long as that graph stays
     * on the back stack.
     */
    private val stateViewModel: OnBoardingWelcomeViewModel by hiltNavGraphViewModels(2131297167)

    val binding: OnBoardingWelcomeFragmentBinding by viewBinding(OnBoardingWelcomeFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Grows when this screen is returned to and shrinks when it is left for another.
        reenterTransition = MaterialElevationScale(true)
        exitTransition = MaterialElevationScale(false)
    }

    override fun onViewCreated() {
        val switchButton: PropertyPanelSwitchPanelButtonView = binding.header.switchButton
        // The lambda passed here runs on expand and navigates by action ID.
        switchButton.bindExpandClick(welcomeViewModel, viewLifecycleOwner) {
            findNavController().navigate(ActionOnlyNavDirections(2131297414))
        }
        // Continue moves on to the contacts step.
        binding.continueButton.setOnClickListener { findNavController().navigate(ActionOnlyNavDirections(2131297455)) }
        val welcomeText = binding.welcomeText
        // The user name is read once here, so later changes to userName do not update this text,
        // and a null name is passed through unchanged.
        welcomeText.text = translator.formatString(
            *arrayOf<Any?>(stateViewModel.userName.value),
            resId = 2131952897
        )
        // Gives lifecycle-aware expressions in the layout the view lifecycle, so they stop
        // observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val currentBinding = binding
        val viewModel = stateViewModel
        currentBinding.javaClass
    }
}
