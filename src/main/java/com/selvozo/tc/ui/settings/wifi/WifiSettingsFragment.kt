/*
 * Lists Wi-Fi networks from WifiViewModel in two lists, one for the connected network and one for
 * the rest, and lets the user forget the connected network or open a connect dialog for an
 * available one. Loading starts on each resume through loadWifis. The networks LiveData observer
 * then rebuilds both adapters on success, or routes failures to PIN revalidation or an error
 * display. While connectingState is true, the lists are hidden behind the loader. A scroll
 * listener, attached in onResume and detached in onPause, keeps pull-to-refresh usable only at the
 * top of the scroll view.
 */
package com.selvozo.tc.ui.settings.wifi

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsWifiBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.setVisible
import extensions.show
import viewbinding.viewBinding
import kotlinx.coroutines.launch
import app.phone.input.BackClickListener
import lists.setHeightToContent
import logging.AppLogger
import result.ApiResult
import app.settings.wifi.LegacyInjectedFragment
import app.settings.wifi.NoOpAction
import app.settings.wifi.SwipeRefreshListener
import app.settings.wifi.WifiClientModel
import app.settings.wifi.WifiConnectItemClickListener
import app.settings.wifi.WifiForgetClickListener
import app.settings.wifi.WifiNetworkAdapter
import app.settings.wifi.WifiViewModel
import app.settings.wifi.updateWifis

@AndroidEntryPoint
class WifiSettingsFragment: LegacyInjectedFragment(R.layout.settings_wifi), ViewTreeObserver.OnScrollChangedListener {

    val viewModel: WifiViewModel by viewModels()

    private val binding by viewBinding(SettingsWifiBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            titleBar.backButtonListener =
                    BackClickListener(this@WifiSettingsFragment, 3)
            swipeRefresh.setOnRefreshListener(
                    SwipeRefreshListener(this, this@WifiSettingsFragment)
            )

            connectedList.setOnItemClickListener(WifiForgetClickListener(this@WifiSettingsFragment))
            availableList.setOnItemClickListener(WifiConnectItemClickListener(this@WifiSettingsFragment))
        }
        with(viewModel) {
            // Only a true value changes the views; a false value leaves the loader showing until
            // the next networks result hides it.
            connectingState.observe(viewLifecycleOwner) {
                if (it) {
                    binding.availableList.hide()
                    binding.availableHeader.hide()
                    binding.connectedHeader.hide()
                    binding.connectedList.hide()
                    binding.wifiLoader.show()
                }
            }
            networks.observe(viewLifecycleOwner) {
                binding.run {
                    // If the fragment has no context, for example after detaching, the result is
                    // dropped and no view changes.
                    this@WifiSettingsFragment.context?.let { ctx ->
                        wifiLoader.hide()
                        when (it) {
                            is ApiResult.Success -> {
                                val wifiModels = it.value
                                // find returns the first entry marked connected. For example, with
                                // entries A (connected), B and C, the top list shows A and the
                                // available list shows B and C. If two entries are marked
                                // connected, only the first appears in the top list, and filterNot
                                // drops both from the available list.
                                val connected = wifiModels.find(WifiClientModel::connected)
                                connectedHeader.setVisible(connected != null)
                                connectedList.setVisible(connected != null)
                                if(connected != null) {
                                    // The context is cast to Hilt's fragment context wrapper
                                    // because the adapter takes that type; any other context type
                                    // throws ClassCastException here.
                                    connectedList.adapter = WifiNetworkAdapter(ctx as ViewComponentManager.FragmentContextWrapper,
                                            listOf(connected), translationService)
                                } else {
                                    // An empty adapter replaces the previous one, so a network
                                    // that was connected earlier does not stay listed.
                                    connectedList.adapter = WifiNetworkAdapter(ctx as ViewComponentManager.FragmentContextWrapper,
                                            emptyList(),
                                            translationService)
                                }
                                val available = wifiModels.filterNot(WifiClientModel::connected)
                                availableList.adapter = WifiNetworkAdapter(ctx as ViewComponentManager.FragmentContextWrapper, available, translationService)
                                updateListVisibility()
                            }
                            is ApiResult.Failure -> {
                                val error = it.error
                                // PIN-related errors start revalidation instead of showing a
                                // message; every other error must be an ApiError, or the cast
                                // throws.
                                when (error) {
                                    is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> startPinRevalidation()
                                    else -> {
                                        showApiError(error as ApiError)
                                        NoOpAction.invoke()
                                    }
                                }
                                // Runs for every failure, after the chosen handling.
                                AppLogger.log("Error getting wifis $error")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives the visibility of the connected section from its adapter count, so it must run after
     * the adapters are set. Each list is then resized to its content.
     */
    fun updateListVisibility() {
        with(binding) {
            wifiLoader.hide()
            availableHeader.show()
            availableList.show()
            availableList.setHeightToContent()
            connectedHeader.setVisible(connectedList.count > 0)
            connectedList.setVisible(connectedList.count > 0)
            connectedList.setHeightToContent()
        }
    }

    fun loadWifis() {
        // The call runs in the view model's scope, so the load outlives this fragment's view and
        // its result arrives through the networks observer.
        viewModel.viewModelScope.launch {
            viewModel.updateWifis()
        }
    }

    /**
     * This removal balances the add in onResume, so the listener is not registered twice across a
     * pause and resume.
     */
    override fun onPause() {
        super.onPause()
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
        loadWifis()
    }

    /**
     * Pull-to-refresh is enabled only when the scroll view is at its top, so a downward drag in
     * the middle of the list scrolls instead of refreshing.
     */
    override fun onScrollChanged() {
        binding.swipeRefresh.isEnabled = (binding.scrollView.scrollY == 0)
    }

    /** Hands each value of an observed result to [onResult]. */
    class ObserverDelegate(private val onResult: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            onResult(value)
        }
    }

    companion object

}
