/*
 * Shows a full-height bottom sheet that cannot be cancelled, runs a disconnect for one panel, and
 * closes itself when a connection event arrives. The loader view model is built from the
 * navigation arguments and from the refreshRequests of the WiFiOverviewViewModel held by a back
 * stack entry, so that entry must be on the back stack. The disconnect starts in onCreate. An
 * event observed from onViewCreated posts a Dismissed fragment result and pops this destination.
 */
package com.selvozo.crow.home.settings.wifi

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import disconnect.LoadingDialogViewModel as DisconnectingLoaderViewModel
import disconnect.LoadingDialogViewModelFactory as DisconnectingLoaderViewModelAssistedFactory
import disconnect.LoadingDialogViewModelProvider as DisconnectingLoaderViewModelFactory
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import wifi.overview.viewmodel.WiFiOverviewViewModel
import app.repository.ValidatedSmsCode
import app.theme2.JupiterThemeWithDefaults
import app.session.RealTranslationService
import app.ui3.FragmentUtils.fillParentHeight
import app.wifi.injection.DisconnectingLoaderFragmentArgs
import app.wifi.injection.HiltDisconnectingLoaderFragment

@AndroidEntryPoint
class DisconnectingLoaderFragment : HiltDisconnectingLoaderFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated. Touching it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EmptyComposeFragmentBinding
    /**
     * Only read inside the view model factory lambda, which runs when disconnectingLoaderViewModel
     * is first resolved in onCreate, after Hilt has injected it.
     */
    @Inject
    internal lateinit var viewModelFactory: DisconnectingLoaderViewModelAssistedFactory
    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * Arguments are parsed on the first access to value. A fragment with null arguments throws
     * IllegalStateException at that point.
     */
    private val navArgs: NavArgsLazy<DisconnectingLoaderFragmentArgs> = NavArgsLazy(
        DisconnectingLoaderFragmentArgs::class
    ) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }

    // Shared with the overview screen through the navigation graph's back stack entry.
    private val overviewViewModel: ViewModelLazy<WiFiOverviewViewModel> = run {
        // Resolved lazily because findNavController needs the fragment to be attached to a
        // NavHost. getBackStackEntry throws IllegalArgumentException if no entry with that id is
        // on the back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(2131296631) }
        ViewModelLazy(
                WiFiOverviewViewModel::class,
                { backStackEntry.viewModelStore },
                { backStackEntry.defaultViewModelProviderFactory },
                { backStackEntry.defaultViewModelCreationExtras }
        )
    }

    internal val disconnectingLoaderViewModel: ViewModelLazy<DisconnectingLoaderViewModel> = run {
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
                DisconnectingLoaderViewModel::class,
                { owner.viewModelStore },
                {
                    // Building the loader view model also resolves the shared overview view model
                    // and passes along its refreshRequests. The raw smsCode argument is wrapped in
                    // ValidatedSmsCode first.
                    DisconnectingLoaderViewModelFactory(
                            viewModelFactory,
                            navArgs.value.panelId,
                            ValidatedSmsCode(navArgs.value.smsCode),
                            overviewViewModel.value.refreshRequests
                    )
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolving the view model after super.onCreate ensures injection has already happened.
        // The disconnect runs in viewModelScope, so it is tied to the view model rather than to
        // this fragment instance.
        val viewModel = disconnectingLoaderViewModel.value
        viewModel.viewModelScope.launch { viewModel.disconnect() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = EmptyComposeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fillParentHeight()
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    DisconnectingLoaderContent(this@DisconnectingLoaderFragment).apply { invoke() }
                }
            }
        }
        // Any emission counts as completion and its value is ignored. The result is set before
        // popping, so the overview fragment's listener for the same key receives Dismissed.
        disconnectingLoaderViewModel.value.connectionEventsCopy
            .asLiveData(lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) {
                setFragmentResult(
                        "disconnecting-loader-dialog-key",
                        bundleOf("disconnecting-loader-dialog-result" to LoaderDialogResult.Dismissed)
                )
                findNavController().popBackStack()
            }
    }

    override fun getTheme() = 2132017983

    // Bottom sheet sized to the screen height that cannot be cancelled.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the superclass to build a BottomSheetDialog and throws
        // ClassCastException otherwise. With peekHeight equal to the display height, skipCollapsed
        // and STATE_EXPANDED, the sheet opens fully. For example, a 2400 px display gives a 2400
        // px peek height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                skipCollapsed = true
                peekHeight = heightPixels
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
                isDraggable = false
            }
            // Together with isHideable and isDraggable set to false, this keeps back presses,
            // outside taps and swipes from closing the sheet.
            this@DisconnectingLoaderFragment.isCancelable = false
        }
    }
}
