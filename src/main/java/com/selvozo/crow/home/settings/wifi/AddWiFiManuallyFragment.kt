/*
 * Hosts a Compose form for adding a Wi-Fi network by hand and turns the view model's flows into UI
 * actions. The Compose content switches the toolbar Done item on or off. Tapping Done, a
 * successful disarm or an entered SMS code each start a connect attempt through tryConnect. Each
 * flow is observed as LiveData tied to the view lifecycle: state can open a disarm prompt, events
 * set up the SMS code listener, snackbar emissions go back, and navigation opens the connecting
 * loader.
 */
package com.selvozo.crow.home.settings.wifi

import viewbinding.viewBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.MutableSharedFlow
import app.zalvivio.ArmingResult
import app.zalvivio.show
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import app.session.RealTranslationService
import app.ui3.navigateIfPossible
import app.wifi.addmanually.AddWiFiManuallyViewModel
import app.wifi.injection.HiltAddWiFiManuallyFragment
import app.wifi.injection.NavigateToConnectingLoaderFragmentArgs
import app.wifi.injection.SmsCodeErrorLogger
import app.wifi.injection.UserCancelLogger
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.trackingutils.WifiConnectEvent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

class AddWiFiManuallyFragment : HiltAddWiFiManuallyFragment(R.layout.empty_compose_fragment) {
    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)
    private val viewModel: AddWiFiManuallyViewModel by viewModels()
    /**
     * Handed to the Compose content. With the default replay of zero, values emitted while nothing
     * collects are dropped.
     */
    val channel = MutableSharedFlow<WiFiSettingsResult>()

    @Inject
    lateinit var translationService: RealTranslationService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the provider is removed when the view is destroyed rather
        // than when the fragment is.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        val addWiFiManuallyContent = binding.composeView.apply {
            // Disposes the composition with the fragment's view instead of the window, so a
            // fragment on the back stack does not keep its UI alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        addWiFiManuallyContent.setContent {
            AddWiFiManuallyContent(
                translationService,
                channel,
                viewModel = viewModel,
                toggleDoneButton = this::setDoneButtonEnabledState,
                onNavigateBack = NavigateBackAction(this)
            )
        }
        // Observing through viewLifecycleOwner delivers values only while the view is at least
        // started.
        viewModel.stateFlow.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            // Without disarm parameters there is no panel to disarm.
            val disarmParameters = it.first ?: return@observe
            // Once the panel is disarmed, the connect attempt runs again.
            show(
                disarmParameters.panelId,
                disarmParameters.panelCodeLength,
                PinEvent.Arming.Disarm
            ) { result -> if (result == ArmingResult.Success) viewModel.tryConnect() }
        }
        // The event's value is ignored, and each emission registers the listener again.
        viewModel.eventFlow.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            // The dialog stores the entered code, which the next connect attempt reads.
            setResultListener(
                { viewModel.tryConnect() },
                SmsCodeErrorLogger.INSTANCE,
                UserCancelLogger.INSTANCE
            )
        }
        // Any snackbar emission leads back up, whatever its value.
        viewModel.snackbarChannel.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.navigation.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) { connectParams ->
            val (smsCode, panelId, ssid, password) = connectParams

            val connectResultBundleReader = ConnectResultBundleReader(
                ConnectResultObserver(this@AddWiFiManuallyFragment)
            )

            // Receives the outcome of the connecting loader dialog opened below.
            setFragmentResultListener(
                "connecting-loader-dialog-key",
                connectResultBundleReader)

            // The result listener above is registered before this navigation, so the loader's
            // result is not missed.
            findNavController().navigateIfPossible(
                NavigateToConnectingLoaderFragmentArgs(
                    smsCode.value,
                    panelId,
                    ssid,
                    password
                )
            )

        }

    }

    override fun onDestroyView() {
        // Runs on every view destruction, including a configuration change, not only when the user
        // leaves the form.
        viewModel.tracker.track(WifiConnectEvent.CloseForm)
        super.onDestroyView()
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.toolbar_right_done, menu)
            // The flag is read only here, so a change shows only after the menu is rebuilt.
            menu.findItem(R.id.action_done).isEnabled = doneEnabled
        }

        override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
            // Returns true to consume the tap after tracking the submit and starting a connect
            // attempt.
            R.id.action_done -> true.also {
                viewModel.tracker.track(WifiConnectEvent.SubmitForm)
                viewModel.tryConnect()
            }
            else -> false
        }

        // Read whenever the menu is (re)created.
        var doneEnabled = false
    }

    /**
     * Stores the flag, then invalidates the menu so onCreateMenu runs again. For example, enabled
     * = true rebuilds the menu with Done enabled.
     */
    private fun setDoneButtonEnabledState(enabled: Boolean) {
        menuProvider.doneEnabled = enabled
        requireActivity().invalidateOptionsMenu()
    }
}
