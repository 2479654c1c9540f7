/*
 * Shows the screen for completed onboarding. A switch on the property panel is tied through
 * bindExpandClick to the activity-scoped HomeViewModel, and its action navigates onward by a fixed
 * action id. The screen's own view model drives a blocking dialog from its loading flag and is
 * handed to the layout binding.
 */
package com.selvozo.crow.onboarding.completed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvozo.crow.databinding.OnBoardingCompletedFragmentBinding
import homescreen.HomeViewModel
import onboarding.completed.BaseFragment
import onboarding.completed.OnBoardingCompletedViewModel
import app.property.panel.bindExpandClick
import viewbinding.viewBinding

class OnBoardingCompletedFragment: BaseFragment(2131493041) {

  private val binding by viewBinding(OnBoardingCompletedFragmentBinding::bind)

  /**
   * Non-null only while a dialog is showing, so repeated true values do not stack a second dialog.
   */
  private var loadingDialog: AlertDialog? = null

  private val onboardingViewModel by activityViewModels<HomeViewModel>()
  private val viewModel by viewModels<OnBoardingCompletedViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.propertyPanel.switchButton.bindExpandClick(onboardingViewModel, viewLifecycleOwner) {
      findNavController().navigate(ActionOnlyNavDirections(2131297414))
    }

    // Non-cancelable loading dialog, kept while the view model reports loading
    viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
      if (!isLoading) {
        loadingDialog?.dismiss()
        // Cleared so that the next true value builds a fresh dialog instead of reusing a dismissed
        // one.
        loadingDialog = null
      } else {
        if (loadingDialog == null) {
          loadingDialog = MaterialAlertDialogBuilder(requireContext(), 2132017873)
            .setCancelable(false)
            .setView(2131492978)
            .show()

        }
      }
    }

    // With a lifecycle owner set, the layout's LiveData expressions update while the view is
    // alive.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
  }
}
