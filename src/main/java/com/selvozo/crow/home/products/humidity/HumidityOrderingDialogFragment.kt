package com.selvozo.crow.home.products.humidity

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.humidity.HumidityBaseDialogFragment
import app.humidity.HumidityOrderingDialogFragmentArgs
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment for displaying the humidity ordering dialog.
 *
 */
class HumidityOrderingDialogFragment : HumidityBaseDialogFragment() {
    
    /**
     * ViewModel scoped to the humidity product navigation graph.
     */
    internal val viewModelLazy = hiltNavGraphViewModels<HumidityViewModel>(R.id.humidity_product_graph)
    
    internal val navArgsLazy = navArgs<HumidityOrderingDialogFragmentArgs>()

    /**
     * Creates the view for the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the dialog's view lifecycle is destroyed.
            ObserveUiEventsCoroutine(this@HumidityOrderingDialogFragment)()
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed once this view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    HumidityOrderingThemeWrapper(this@HumidityOrderingDialogFragment)(this)
                }
            }
        }
    }
    
    /**
     * Returns the theme for this dialog.
     * Uses the HumidityOrdering theme style.
     */
    override fun getTheme(): Int {
        return R.style.HumidityOrdering
        
    }

    /**
     * Sets custom properties to the bottom sheet dialog: it skips the collapsed state, its
     * peekHeight is the full screen height, it opens expanded and it cannot be hidden.
     *
     * @param savedInstanceState previously saved state
     * @return fully configured bottom sheet dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This relies on the base class creating a BottomSheetDialog. Any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        // This is the full physical display height, not the window's. On a screen 2400 px tall,
        // the peek height is 2400 px.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Together with skipCollapsed, the sheet cannot be dragged to a collapsed or hidden state.
        behavior.isHideable = false
        return dialog
    }

    @Inject
    lateinit var translationService: RealTranslationService
}
