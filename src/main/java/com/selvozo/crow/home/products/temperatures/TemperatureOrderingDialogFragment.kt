/*
 * Shows a bottom sheet for choosing a temperature ordering, by room or by floor according to the
 * orderByRoom navigation argument. The dialog is forced open to its expanded state on creation.
 * The view composes TemperatureOrderingThemeContent with the fragment itself passed in, so the
 * content can call back into persistOrdering and trackOrderingChange. Opening the sheet and
 * finishing a selection each send a tracking action picked by orderByRoom. Saving writes the
 * ordering through the view model's panelSettings and then posts an intent carrying the new index
 * to its eventChannel.
 */
package com.selvozo.crow.home.products.temperatures

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.R
import com.selvozo.data.dto.TemperatureOrderingDto
import com.selvozo.trackingutils.TrackingAction
import app.lanredex.temperature.BaseBottomSheetFragment
import app.lanredex.temperature.TemperatureOrderingDialogFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme2.JupiterThemeOptional
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import app.ui3.expandBottomSheet

class TemperatureOrderingDialogFragment : BaseBottomSheetFragment() {

    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var trackingUtil: TrackingCallback
    internal val viewModel: TemperatureViewModel by viewModels()
    internal val args by navArgs<TemperatureOrderingDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Smart-casts the dialog for expandBottomSheet; a dialog of any other type would throw
        // ClassCastException here.
        this as BottomSheetDialog
        expandBottomSheet()
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { observeUiEvents() }
        // Tracks the opening each time the view is created: orderByRoom true sends ShowRoomsOpen,
        // and false sends ShowFloorsOpen.
        trackingUtil.onTrackingUpdate(
            if (args.orderByRoom) TrackingAction.ShowRoomsOpen else TrackingAction.ShowFloorsOpen,
        )

        return ComposeView(requireContext()).apply {
            // The composition is disposed as soon as the view leaves the window or is released
            // from a pool, not when the view lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                JupiterThemeOptional(translationService) {
                    // The fragment is passed in, and the returned value is then invoked with this
                    // theme block's receiver.
                    TemperatureOrderingThemeContent(this@TemperatureOrderingDialogFragment)(this)
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.Theme_App_BottomSheetDialog_EdgeToEdge

    internal fun persistOrdering(
        dto: TemperatureOrderingDto,
        newOrderIndex: Int,
    ) {
        with(viewModel) {
            // The ordering is stored first and the intent is posted afterwards; trySend does not
            // suspend, so this can run from a plain callback.
            panelSettings.saveTemperatureOrdering(dto)
            eventChannel.trySend(TemperatureIntent.OnSaveTemperatureOrdering(newOrderIndex))
        }
    }

    internal fun trackOrderingChange(
        oldIndex: Int,
        newIndex: Int,
    ) {
        // Equal indices select the "All" variants. For example, oldIndex 2 and newIndex 2 with
        // orderByRoom true sends ShowAllRoomsSelectionDone, while 2 to 0 sends
        // ShowRoomsSelectionDone.
        trackingUtil.onTrackingUpdate(
            if (oldIndex == newIndex) {
                if (args.orderByRoom) TrackingAction.ShowAllRoomsSelectionDone else TrackingAction.ShowAllFloorsSelectionDone
            } else {
                if (args.orderByRoom) TrackingAction.ShowRoomsSelectionDone else TrackingAction.ShowFloorsSelectionDone
            },
        )
    }
}
