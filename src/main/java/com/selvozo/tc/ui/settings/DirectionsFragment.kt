/*
 * Shows the directions screen, whose text is shared with the central station and responders. Each
 * time the screen resumes, it asks the activity-scoped SettingsViewModel to load the directions,
 * then reacts to three LiveData streams from it. The loading flag shows or hides the loader. The
 * load result either reveals the input and save button or sends the error to PIN revalidation, a
 * toast or the shared API error display. Save outcomes arrive on navigationEventsLive and are
 * shown as toasts; the save itself is started by the click listener on saveDirections.
 */
package com.selvozo.tc.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import result.ApiResult
import app.phone.input.BackClickListener as BackNavigationListener
import app.inject.BaseFlowFragment
import app.phone.click.SaveDirectionsClickListener
import app.settings.ui.loadDirections
import app.settings.ui.SettingsViewModel
import app.ui3.MediaHelper
import app.ui3.smsCodeErrorMessageId
import app.views.ViewUtils
import viewbinding.viewBinding
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import kotlinx.coroutines.launch

class DirectionsFragment : BaseFlowFragment(R.layout.settings_directions) {
    internal val binding by viewBinding(DirectionsBindFunction.BINDER)

    /**
     * activityViewModels returns the instance held by the host activity, so other fragments of
     * that activity see the same directions state.
     */
    internal val viewModel: SettingsViewModel by activityViewModels()


    override fun onResume() {
        super.onResume()
        // Launched in the view model's scope rather than the fragment's, so a load is not
        // cancelled when the screen pauses, and it runs again on every return to the screen.
        viewModel.viewModelScope.launch { viewModel.loadDirections() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.backButtonListener = BackNavigationListener(this, 1)
        binding.saveDirections.setOnClickListener(SaveDirectionsClickListener(this, 2))

        this.binding.description.setText(translate(R.string.you_can_add_directions_for_getting_to_your_location_this_information_will_be_presented_to_central_station_and_any_responders))

        // Observers use viewLifecycleOwner so they detach when the view is destroyed and are not
        // added twice when the view is recreated.
        this.viewModel.directionsLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                ViewUtils.show(this.binding.directionsLoader)
            } else {
                ViewUtils.hide(this.binding.directionsLoader)
            }
        }
        viewModel.directionsResultLive.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Failure ->
                    when (val error = it.value) {
                        is SmsCodeError.InvalidSmsCode,
                        is SmsCodeError.TooManyAttempts -> {
                            // An invalid code or too many attempts sends the user through PIN
                            // revalidation instead of showing a message.
                            startPinRevalidation()
                        }
                        is SmsCodeError.OperationNotPermitted -> MediaHelper.showToast(requireContext(), smsCodeErrorMessageId(error), translationService)
                        is ApiError -> showApiError(error)
                    }
                is ApiResult.Success -> {
                    val settingsResult = it.value
                    // The input and save button become visible only after a successful load.
                    ViewUtils.show(this.binding.directionsInput)
                    ViewUtils.show(this.binding.saveDirections)
                    // A null note leaves whatever text the field already holds.
                    if (settingsResult.note != null) {
                        this.binding.directionsInput.setText(settingsResult.note)
                    }
                }
            }
        }
        viewModel.navigationEventsLive.observe(viewLifecycleOwner) {
            when (it) {
                is SmsCodeResult.Success -> Toast.makeText(context, R.string.the_directions_have_been_saved, Toast.LENGTH_SHORT).show()
                is SmsCodeResult.Error -> Toast.makeText(context, smsCodeErrorMessageId(it.smsCodeError), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 102 closes this screen
        if (resultCode == 102) {
            findNavController().popBackStack()
        }
    }
}
