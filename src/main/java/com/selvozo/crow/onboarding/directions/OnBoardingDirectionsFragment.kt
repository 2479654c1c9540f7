/*
 * Lets the user enter onboarding directions and saves them through a view model that is shared
 * across the onboarding navigation graph. Each edit is trimmed and sent as a Directions action,
 * and the first error from the view model's validation flow is shown on the field. Action results
 * from the view model either move navigation forward or show a styled snackbar. Earlier valid
 * input that the view model still holds is written back into the field when the view is created.
 */
package com.selvozo.crow.onboarding.directions

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.databinding.OnBoardingDirectionsFragmentBinding
import app.ui3.smsCodeErrorMessageId
import androidx.lifecycle.asLiveData
import arrow.core.Either
import kotlinx.coroutines.flow.map
import textinput.bindErrorLiveData
import homescreen.HomeViewModel
import app.property.panel.bindExpandClick
import ui.snackbar.SnackbarStyler
import validation.DirectionsError
import viewbinding.viewBinding

class OnBoardingDirectionsFragment : BaseFragment(R.layout.on_boarding_directions_fragment) {
    val binding by viewBinding(OnBoardingDirectionsFragmentBinding::bind)

    /**
     * Scoped to the onBoardingNavigationFragment graph, so its state outlives this fragment's view
     * and can be restored at the end of onViewCreated.
     */
    internal val viewModel by hiltNavGraphViewModels<OnBoardingDirectionsViewModel>(R.id.onBoardingNavigationFragment)

    private val sharedViewModel by activityViewModels<HomeViewModel>()

    override fun onViewCreated() {
        // Only the first validation error is shown; an empty list maps to null, which clears the
        // error.
        binding.directionInstructions.bindErrorLiveData(
            liveData = viewModel.directionsValidation.map { it.firstOrNull() }.asLiveData(),
            getText = { viewModel.actionHandler(OnBoardingDirectionsAction.Directions(value = it.trim())) },
            getError = {
                when (it) {
                    // Invalid and TooLong share one message, so TooLong's payload is not shown.
                    DirectionsError.Invalid, is DirectionsError.TooLong -> translationService.resolveString(R.string.nm_onboarding_error_invalid_field)
                    // Directions are allowed to be empty: the view model never reports Blank, so
                    // reaching it throws.
                    DirectionsError.Blank -> error("Directions are allowed to be empty.")
                }
            },
        )

        binding.switchPanel.switchButton.bindExpandClick(sharedViewModel, viewLifecycleOwner) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_switch_panel))
        }

        with(binding.navigationButtons) {
            primaryButton.setOnClickListener { findNavController().navigate(R.id.action_onBoardingNavigationFragment_to_onBoardingPicturesFragment) }
            secondaryButton.setOnClickListener { findNavController().navigateUp() }
        }

        // Observed with the view lifecycle, so results stop arriving once the view is destroyed; a
        // successful save and empty directions both count as completion.
        viewModel.actions.asLiveData().observe(viewLifecycleOwner) { actionResult ->
            when (actionResult) {
                DirectionsResult.Success, DirectionsResult.EmptyDirections -> {
                    findNavController().navigate(R.id.action_directions_completed, Bundle(), null)
                }
                is DirectionsResult.Failed -> {
                    when (val error = actionResult.error) {
                        is SaveError.SaveFailed -> {
                            // The message comes from the save failure's smsCodeError through
                            // smsCodeErrorMessageId.
                            val snackbar = Snackbar.make(
                                binding.root,
                                translationService.resolveString(smsCodeErrorMessageId(error.smsCodeError)),
                                Snackbar.LENGTH_SHORT,
                            )
                            // Styling must happen before show() so the snackbar appears already
                            // styled.
                            SnackbarStyler.applyStyle(snackbar)
                            snackbar.show()
                        }
                        SaveError.InvalidData -> {
                            val snackbar = Snackbar.make(
                                binding.root,
                                translationService.resolveString(R.string.nm_onboarding_error_invalid_data),
                                Snackbar.LENGTH_SHORT,
                            )
                            SnackbarStyler.applyStyle(snackbar)
                            snackbar.show()
                        }
                    }
                }
            }
        }

        // Restore previously entered directions kept by the view model.
        viewModel.directions.value?.let { state ->
            val directions = state.directions
            // Only a Right value is restored; a Left leaves the field untouched, and the inner
            // value is unwrapped twice.
            if (directions is Either.Right) {
                binding.directionInstructionsInput.setText(directions.value.value)
            }
        }

        // Set last so binding expressions observe the view model with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
