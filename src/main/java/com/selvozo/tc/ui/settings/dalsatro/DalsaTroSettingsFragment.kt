/*
 * Lets the user turn a consent switch on or off and sends the choice through the activity-scoped
 * SettingsViewModel. The binding flag dalsaTro is raised when the view is created and whenever a
 * submission starts. It is lowered when a non-null panel arrives or when a submission fails. A
 * consent value passed in the arguments under "pres-set-consent" is submitted automatically, once,
 * after a panel arrives.
 */
package com.selvozo.tc.ui.settings.dalsatro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import binding.VideoConsentSettingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import errors.mapping.showApiError
import fragment.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import result.ApiResult
import app.dashboard.TrackingCallback
import app.settings.ui.SettingsViewModel
import app.settings.ui.setArcDalsaTroContinuation
import app.session.RealTranslationService
import viewbinding.viewBinding

@AndroidEntryPoint
class DalsaTroSettingsFragment : BaseFragment(R.layout.video_consent_settings_fragment) {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var settings: TrackingCallback

    private val viewModel: SettingsViewModel by activityViewModels()
    private val binding by viewBinding(VideoConsentSettingsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dalsaTro = true
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.setSwitch.setOnClickListener {
            // The click listener runs after the switch has toggled, so isChecked already holds the
            // new state to submit.
            submitConsent(binding.setSwitch.isChecked)
        }
        viewModel.panelStateLiveData.observe(viewLifecycleOwner) { panel ->
            if (panel != null) {
                binding.panel = panel
                binding.dalsaTro = false
                if (arguments?.containsKey("pres-set-consent") == true) {
                    val command = arguments?.getBoolean("pres-set-consent")
                    if (command != null) {
                        // Clearing the arguments before submitting keeps later panel emissions,
                        // and view re-creations with the same Bundle, from submitting the value
                        // again.
                        arguments?.clear()
                        submitConsent(command)
                    }
                }
            }
        }
    }

    fun submitConsent(consent: Boolean) {
        binding.dalsaTro = true
        // A fresh LiveData for each call serves as a one-shot result channel. The request runs in
        // viewModelScope so it outlives this view, while the observer below is bound to
        // viewLifecycleOwner.
        val consentResult = MutableLiveData<ApiResult<ApiError, Unit>>()
        viewModel.viewModelScope.launch {
            viewModel.setArcDalsaTroContinuation(consentResult, consent)
        }
        consentResult.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Failure) {
                val error = result.error
                context?.let { ctx ->
                    ctx.showApiError(
                            error,
                            translationService
                    )
                }
                binding.dalsaTro = false
            }
            // Removing the observer after the first result of any kind means each channel delivers
            // only one result; only a failure lowers the flag here.
            consentResult.removeObservers(viewLifecycleOwner)
        }
    }
}
