/*
 * Shows the key tag pairing flow as Compose content inside a dialog and draws one screen for each
 * step of the view model's current state. User actions go back to the view model as
 * KeyTagsPairingUiAction values. On Success the chosen color is passed to the previous back stack
 * entry under "SELECTED_KEYTAG" and the dialog closes. On Error the step goes back to Initial.
 * cancelPairing sends CancelAndClosing and then dismisses, and several screens use it as their
 * close or cancel callback.
 */
package com.selvozo.crow.home.people.permanent.keytags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.branding.Branding
import com.selvozo.crow.R
import com.selvozo.models.Login
import dagger.hilt.android.lifecycle.withCreationCallback
import effects.KeyTagResultEffect
import effects.ResetEffect
import javax.inject.Inject
import app.keytags2.KeyTagsPairingStep
import app.keytags2.KeyTagsPairingUiAction
import app.keytags2.KeyTagsPairingViewModel
import pairingdialog.ActiveScreen
import app.keytags.args.KeyTagsPairingDialogArgs
import app.keytags.pairing.KeyTagDetails
import app.keytags.pairing.KeyTagEnrollInProgress
import app.keytags.pairing.KeyTagPairingScreen
import app.keytags.pairing.KeyTagPairingScreenContent
import app.keytags.pairing.PairingFailedContent
import app.theme2.JupiterThemeWithDefaults as JupiterTheme
import app.session.RealTranslationService
import app.theme2.AppTheme
import androidx.compose.ui.Modifier

class KeyTagsPairingDialogFragment : ActiveScreen() {
    override fun getTheme(): Int {
        return R.style.Full_Dialog_Transparent_Immersive
    }
    @Inject
    lateinit var login: Login
    @Inject
    lateinit var translationService: RealTranslationService
    @Inject
    lateinit var branding: Branding
    private val args by navArgs<KeyTagsPairingDialogArgs>()

    // The view model is created through its assisted factory with the person id from the arguments
    private val viewModel = viewModels<KeyTagsPairingViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<KeyTagsPairingViewModel.Factory> { factory ->
            factory.create(args.personId)
        }
    })

    /**
     * Every use goes through this getter. The Lazy from viewModels creates the view model on first
     * access, and its factory reads args.personId at that point, so the first call needs the
     * fragment's arguments to be in place.
     */
    internal fun getPairingViewModel() = viewModel.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, which ties the
        // Compose content to the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            JupiterTheme(translationService, branding) {
                // The when below picks what to draw from currentStep. Any step without a branch of
                // its own reaches the empty else branch and draws nothing.
                val uiState = getPairingViewModel().getState()
                when (uiState.currentStep) {
                    // The first screen shows the key tag name from the arguments. Picking a color
                    // sends ReadyToStartPairing carrying that color.
                    KeyTagsPairingStep.Initial -> KeyTagPairingScreen(
                        keyTagName = args.userName,
                        color = getPairingViewModel().getState().selectedColor,
                        onStartPairing = ::cancelPairing,
                        onColorSelected = {
                            getPairingViewModel().onUiAction(
                                KeyTagsPairingUiAction.ReadyToStartPairing(
                                    it
                                )
                            )
                        }
                    )

                    // Draws nothing while no color is selected. Otherwise the content's viewModel
                    // callback sends StartPairing, and pairingAction closes the dialog through
                    // cancelPairing.
                    KeyTagsPairingStep.ReadyToStartPairing -> when (val selectedColor = getPairingViewModel().getState().selectedColor) {
                        null -> {}
                        else -> AppTheme.KeyTagPairingScreenContent(
                            modifier = Modifier,
                            color = selectedColor,
                            pairingAction = ::cancelPairing,
                            viewModel = {
                                getPairingViewModel().onUiAction(
                                    KeyTagsPairingUiAction.StartPairing
                                )
                            }
                        )
                    }
                    is KeyTagsPairingStep.PairingError -> {
                        // On a pairing error the color picker is drawn again with its usual
                        // callbacks, and PairingFailedContent is also emitted. Closing it sends
                        // CloseErrorDialog.
                        KeyTagPairingScreen(
                            keyTagName = args.userName,
                            color = getPairingViewModel().getState().selectedColor,
                            onStartPairing = ::cancelPairing,
                            onColorSelected = {
                                getPairingViewModel().onUiAction(
                                    KeyTagsPairingUiAction.ReadyToStartPairing(
                                        it
                                    )
                                )
                            }
                        )
                        PairingFailedContent(
                            onCloseClick = {
                                getPairingViewModel().onUiAction(KeyTagsPairingUiAction.CloseErrorDialog)
                            }
                        )
                    }

                    // Cancelling here only sends CancelPairing to the view model. It does not
                    // dismiss the dialog, unlike cancelPairing.
                    KeyTagsPairingStep.InProgress -> KeyTagDetails(
                        cancelPairing = {
                            getPairingViewModel().onUiAction(
                                KeyTagsPairingUiAction.CancelPairing
                            )
                        }
                    )

                    // selectedColor is asserted non-null, so this step must only be reached after
                    // a color is chosen. A null color throws here.
                    KeyTagsPairingStep.PairingAnimation -> KeyTagEnrollInProgress(
                        selectedKeyTagColor = getPairingViewModel().getState().selectedColor!!,
                        cancelPairingRef = ::cancelPairing
                    )

                    // Stores the chosen color in the previous back stack entry's savedStateHandle
                    // and then closes the dialog. If there is no previous entry, the safe calls
                    // drop the color but the dialog still closes. A null color throws before
                    // either happens.
                    KeyTagsPairingStep.Success -> KeyTagResultEffect {
                        val result = getPairingViewModel().getState().selectedColor!!
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("SELECTED_KEYTAG", result)
                        dismiss()
                    }

                    // Copies the state with only currentStep set back to Initial, keeping every
                    // other field such as selectedColor, so the first screen shows again.
                    KeyTagsPairingStep.Error -> ResetEffect {
                        getPairingViewModel().setState(
                            getPairingViewModel().getState().copy(
                                currentStep = KeyTagsPairingStep.Initial,
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sends CancelAndClosing to the view model first and then dismisses the dialog.
     */
    private fun cancelPairing() {
        getPairingViewModel().onUiAction(KeyTagsPairingUiAction.CancelAndClosing)
        dismiss()
    }
}
