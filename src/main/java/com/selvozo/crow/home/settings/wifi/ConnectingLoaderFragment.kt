/*
 * Shows a non-dismissable bottom sheet with a Compose loader while a Wi-Fi connection attempt
 * runs, then closes itself when that attempt reports success. On creation it builds a
 * ConnectingLoaderViewModel from the navigation arguments and the refreshRequests of a view model
 * shared across the Wi-Fi overview graph, and starts the connection. When a success event arrives,
 * it posts a Dismissed result under a fixed key and pops itself off the back stack.
 */
package com.selvozo.crow.home.settings.wifi

import app.theme2.JupiterThemeWithDefaults
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvozo.crow.R
import wifi.connect.ConnectParams
import ui.connectloader.ConnectingLoaderViewModel
import ui.connectloader.ConnectingLoaderViewModelFactory
import ui.connectloader.ConnectingLoaderViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import javax.inject.Inject
import app.wifi.injection.ConnectingLoaderFragmentArgs
import app.wifi.injection.HiltConnectingLoaderFragment
import wifi.overview.viewmodel.WiFiOverviewViewModel
import app.repository.ValidatedSmsCode
import app.session.RealTranslationService
import app.ui3.FragmentUtils.fillParentHeight

/**
 * Hilt fills the injected fields before onCreate, so the view model factory lambda can use
 * viewModelFactory there.
 */
@AndroidEntryPoint
class ConnectingLoaderFragment : HiltConnectingLoaderFragment() {
    @Inject
    lateinit var viewModelFactory: ConnectingLoaderViewModelFactory

    @Inject
    lateinit var translationService: RealTranslationService

    private val navArgs by navArgs<ConnectingLoaderFragmentArgs>()

    /**
     * Scoped to the wifi_overview_config graph, so this instance is shared with the other
     * destinations in that graph rather than owned by this fragment.
     */
    private val triggerViewModel by navGraphViewModels<WiFiOverviewViewModel>(R.id.wifi_overview_config)
    /**
     * Built lazily on first access, which needs both the injected factory and the fragment
     * arguments. The SMS code is wrapped in ValidatedSmsCode, and the last ConnectParams argument
     * is passed as null.
     */
    internal val connectionViewModel by viewModels<ConnectingLoaderViewModel> {
        ConnectingLoaderViewModelProvider(
            viewModelFactory, ConnectParams(
                ValidatedSmsCode(navArgs.smsCode), navArgs.panelId,
                navArgs.ssid,
                navArgs.password,
                null
            ), triggerViewModel.refreshRequests
        )
    }

    /**
     * Assigned in onCreateView and read only from onViewCreated onward.
     */
    private lateinit var binding: EmptyComposeFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated, so destroying and recreating only the
        // view does not start another connect call.
        connectionViewModel.connect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyComposeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fillParentHeight()

        binding.composeView.apply {
            // Disposes the composition together with the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    ConnectingLoaderContent(this@ConnectingLoaderFragment).apply { invoke() }
                }
            }
        }

        // Observed with viewLifecycleOwner, so events are handled only while the view exists. Each
        // emission sets the result and then pops.
        connectionViewModel.successEvents.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            setFragmentResult(
                "connecting-loader-dialog-key",
                bundleOf("connecting-loader-dialog-result" to WiFiSettingsResult.Dismissed)
            )

            // The result is set first so the listener registered under this key receives it once
            // the earlier destination is active again.
            findNavController().popBackStack()
        }
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    // Opens fully expanded at screen height and cannot be dismissed by the user.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
                isDraggable = false
            }
            // With hiding and dragging also off, the sheet has no user-driven way to close. Within
            // this class it closes only through the success observer.
            this@ConnectingLoaderFragment.isCancelable = false
        }
}
