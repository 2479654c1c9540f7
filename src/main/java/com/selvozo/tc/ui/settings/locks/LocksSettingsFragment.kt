/*
 * Lists the locks and the lock language for the current account. Both view models are scoped to
 * the activity, so their state is shared with the activity's other screens and outlives this
 * fragment's view. A loading flag from ValdelixViewModel shows the loader. Each panel it then
 * emits rebuilds the list and starts a new language load in SettingsViewModel. That load's result
 * fills the language dropdown, or sends the failure to PIN revalidation or to the error display.
 * LiveData is observed with viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package com.selvozo.tc.ui.settings.locks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import databinding.SettingsLocksBinding
import language.LanguageItem
import app.hilt.locks.LockItemClickListener
import app.hilt.locks.LockListAdapter
import app.hilt.locks.LocksSettingsFragmentBase
import app.hilt.locks.openSettings
import app.valdelix.ValdelixViewModel
import result.ApiResult
import sector.api.LockService
import app.settings.ui.SettingsViewModel
import app.settings.ui.loadLockLanguages
import kotlinx.coroutines.launch
import app.views.ViewUtils
import viewbinding.viewBinding
import widgets.refresh
import javax.inject.Inject

class LocksSettingsFragment : LocksSettingsFragmentBase(R.layout.settings_locks) {

    val binding by viewBinding(SettingsLocksBinding::bind)

    private val lockViewModel: ValdelixViewModel by activityViewModels()
    private val languageViewModel: SettingsViewModel by activityViewModels()

    @Inject
    lateinit var preferences2: LockService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.backButtonListener = View.OnClickListener {
                findNavController().navigateUp()
            }

            settingsButton.setOnClickListener { openSettings() }

            locksList.onItemClickListener = LockItemClickListener(this@LocksSettingsFragment)
        }

        // A false value does nothing here. The loader is hidden, and the layout shown, only when a
        // panel arrives.
        lockViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                ViewUtils.hide(binding.layout)
                ViewUtils.show(binding.locksLoader)
            }
        }

        lockViewModel.panel.observe(viewLifecycleOwner) { panel ->
            ViewUtils.hide(binding.locksLoader)

            // With null locks the old list stays, and the layout remains hidden if a load hid it.
            // The language load below still starts.
            panel.locks?.also { locks ->
                context?.apply {
                    // toMutableList hands the adapter a new list, so changes made to it do not
                    // reach the panel's list.
                    val adapter = LockListAdapter(
                        this, R.layout.settings_lock_item, locks.toMutableList()
                    )
                    binding.locksList.apply {
                        setAdapter(adapter)
                        ViewUtils.show(binding.layout)
                        refresh()
                    }
                }
            }

            // Runs in the view model's scope, so the request goes on even if this view is
            // destroyed meanwhile.
            languageViewModel.viewModelScope.launch { languageViewModel.loadLockLanguages() }
        }

        languageViewModel.apply {
            lockLanguagesResultLive.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val locks = result.value
                        // A result that arrives while detached fills nothing, but the loader below
                        // is still hidden.
                        if (context != null) {
                            val languageDropdown = binding.languageDropdown
                            // Null languages give an empty dropdown rather than a failure.
                            val languageItems = locks.languages?.map {
                                LanguageItem(translationService, it)
                            } ?: arrayListOf()
                            languageDropdown.setItems(languageItems)

                            // If no item's value equals the selected language, the selection
                            // becomes null. A null selected leaves the previous selection
                            // unchanged.
                            locks.selected?.also { selected -> languageDropdown.selectedItem = languageItems.firstOrNull { it.value == selected } }
                            ViewUtils.show(languageDropdown)
                        }
                    }
                    is ApiResult.Failure -> when (result.value) {
                        is SmsCodeError.InvalidSmsCode -> startPinRevalidation()
                        else -> showApiError(result.value as ApiError)
                    }
                }
                // Runs for both success and failure, so the spinner never stays up after a result.
                ViewUtils.hide(binding.languageLoader)
            }
            // Only true is handled, and only a success shows the dropdown again, so after a
            // failure it stays hidden.
            lockLanguagesLoadingLive.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) {
                    ViewUtils.hide(binding.languageDropdown)
                    ViewUtils.show(binding.languageLoader)
                }
            }
        }
    }

}
