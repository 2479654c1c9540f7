/*
 * Shows a full-screen confirmation for arming before handing off to a PIN flow, and reports back
 * to its caller whether the user backed out. The Compose content holds one ConfirmDialog.
 * Confirming opens ZalviVioDialogs with the panel id and code length taken from the navigation
 * arguments. Dismissing the dialog, or cancelling its window, calls sendCancelResult(true). Each
 * of these exits goes through sendCancelResult, which pops this destination and publishes a
 * Boolean under KEY_RESULT for a listener such as CamerasFragment.
 */
package com.selvozo.crow.home.products.cameras

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.zalvivio.ZalviVioDialogs
import cameras.BaseDialogFragment
import app.cameras.CamerasArmDialogFragmentArgs
import com.selvozo.crow.R
import com.selvozo.crow.pin.presentation.model.PinEvent
import app.ui.compose.ConfirmDialog
import app.ui.compose.showSurface
import dagger.hilt.android.AndroidEntryPoint
import homescreen.HomeViewModel
import javax.inject.Inject
import app.session.RealTranslationService
import app.theme2.AppTheme
import app.theme2.JupiterThemeWithDefaults
import app.ui3.FragmentUtils

@AndroidEntryPoint
class CamerasArmDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    private val navArgs: CamerasArmDialogFragmentArgs by navArgs()
    private val viewModel: HomeViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_FullscreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(FragmentUtils) { fillParentHeight() }

        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, not when
            // the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        composeView.setContent {
            JupiterThemeWithDefaults(resourceProvider = translationService) {
                showSurface {
                    // Remembered for this composition. Once either button sets it to false, the
                    // Box and the dialog inside it leave the composition, so neither button can be
                    // tapped a second time.
                    val isVisible = remember { mutableStateOf(true) }
                    if (isVisible.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    AppTheme.colors.background.primary,
                                    RectangleShape
                                )
                        ) {
                            ConfirmDialog(
                                title = AppTheme.stringResource(R.string.cameras_arm_v2_confirmation_title),
                                text = AppTheme.stringResource(R.string.cameras_arm_v2_dialog_msg),
                                cancel = AppTheme.stringResource(R.string.cameras_out_of_async),
                                confirm = AppTheme.stringResource(R.string.cameras_arm_v2_confirm_arming_btn_label),
                                onConfirm = {
                                    ZalviVioDialogs.show(
                                        this@CamerasArmDialogFragment,
                                        navArgs.panelId,
                                        navArgs.codeLength,
                                        PinEvent.Arming.Arm
                                    ) { sendCancelResult(false) }
                                    isVisible.value = false
                                },
                                onDismiss = {
                                    sendCancelResult(true)
                                    isVisible.value = false
                                }
                            )
                        }
                    }
                }
            }
        }

        return composeView
    }

    /**
     * Cancelling the dialog window, for example with the back button or a touch outside, is
     * treated the same as the dismiss button and reports cancelled = true.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendCancelResult(true)
    }

    /**
     * First pops this destination off the navigation back stack, then sets the fragment result.
     * The listener registered for KEY_RESULT receives it once that listener's lifecycle is at
     * least started. The Boolean lets the listener tell the path through the PIN flow (false)
     * apart from a cancel (true).
     */
    fun sendCancelResult(cancelled: Boolean) {
        findNavController()
            .popBackStack()
        setFragmentResult(
            KEY_RESULT,
            bundleOf(KEY_CANCELLED to cancelled)
        )
    }

    companion object {
        /**
         * KEY_RESULT names the result, and KEY_CANCELLED is the bundle key holding the Boolean.
         * CamerasFragment reads both through these constants rather than through their literal
         * values.
         */
        const val KEY_RESULT = "cameras-arm-dialog-key"
        const val KEY_CANCELLED = "cameras-arm-dialog-cancelled"
    }
}
