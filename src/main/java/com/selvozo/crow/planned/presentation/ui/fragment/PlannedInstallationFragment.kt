/*
 * Drives the planned-installation screen from a data-bound layout and turns the view model's
 * outputs into navigation, error snackbars and a phone-dialer launch. Data is reloaded on every
 * resume, so coming back from a pushed destination shows fresh values. Time-slot state chooses the
 * next destination, and non-null errors become long snackbars. The header switch button is tied to
 * the activity-scoped HomeViewModel and opens the property switch panel.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import app.databinding3.PlannedInstallationBinding
import dagger.hilt.android.AndroidEntryPoint
import app.addcontact.compose.ToChangedPlannedDateDirection
import androidx.lifecycle.asLiveData
import homescreen.HomeViewModel
import app.property.panel.bindExpandClick
import ui.snackbar.SnackbarStyler
import app.ui3.FragmentUtils
import app.ui3.apiErrorMessageId
import viewbinding.viewBinding
import planned.viewmodel.PlannedInstallationViewModel

@AndroidEntryPoint
class PlannedInstallationFragment :
  HiltPlannedInstallationFragment(R.layout.planned_installation_fragment) {

  private val viewModel: PlannedInstallationViewModel by viewModels({ this })
  /**
   * Activity-scoped, so this instance is shared with other fragments of the same activity rather
   * than owned by this screen.
   */
  private val switchPanelViewModel: HomeViewModel by activityViewModels()

  private val binding by viewBinding(PlannedInstallationBinding::bind)

  override fun onResume() {
    super.onResume()
    // Runs on the first display too, because onResume follows onViewCreated.
    viewModel.loadPlannedInstallationData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      // Gives the layout's bound LiveData a lifecycle, so bound views update while the view is
      // alive and stop when it is destroyed.
      lifecycleOwner = viewLifecycleOwner
      setViewModel(viewModel)
    }

    // BookedTimeSlots navigates with a direction that carries its isBooked flag. NoTimeSlots uses
    // the fixed no-time-slots action.
    viewModel.navigationFlow.observe(viewLifecycleOwner) { state ->
      val directions =
        when (state) {
          is PlannedInstallationViewModel.TimeSlotsState.BookedTimeSlots -> {
            ToChangedPlannedDateDirection(state.isBooked)
          }

          PlannedInstallationViewModel.TimeSlotsState.NoTimeSlots -> {
            ActionOnlyNavDirections(R.id.to_no_time_slots)
          }
        }
      findNavController().navigate(directions)
    }

    // The errors flow is turned into LiveData for lifecycle-bound observing. A null value emits
    // nothing, and any other value is mapped to a string resource by apiErrorMessageId.
    viewModel.errors.asLiveData().observe(viewLifecycleOwner) { error ->
      if (error != null) {
        val root = binding.root
        Snackbar
          .make(root, root.resources.getText(apiErrorMessageId(error)), Snackbar.LENGTH_LONG).also {
            SnackbarStyler.applyStyle(it)
          }
          .show()
      }
    }

    binding.headerBinding.switchButton.bindExpandClick(
      switchPanelViewModel,
      viewLifecycleOwner,
    ) {
      // with brings FragmentUtils members into scope, so navigateDelayed can be called here.
      with(FragmentUtils) {
        navigateDelayed(ActionOnlyNavDirections(R.id.action_global_switch_property_panel))
      }
    }

    viewModel.telephoneView.observe(viewLifecycleOwner) {
      // ACTION_DIAL with a tel URI opens the dialer with the number filled in. It does not place
      // the call.
      val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it!!, null))
      requireContext().startActivity(intent, null)
    }
  }
}
