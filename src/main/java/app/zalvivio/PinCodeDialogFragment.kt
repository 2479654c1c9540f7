/*
 * Shows a PIN-pad dialog built with Compose and reports its outcome to whoever opened it. The
 * layout binding is inflated in onCreateView, and onViewCreated then puts the PinScreen content
 * into its ComposeView. That content reads its state from a view model that is built from the
 * dialog arguments. Digit changes go to the view model. The back action, a successful submit and a
 * cancelled dialog all pass through finishWithResult, which tells a listener, posts a fragment
 * result and closes the dialog.
 */
package app.zalvivio

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding3.ComposeViewBindingBase
import app.pincode.ui.PinScreen
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults as JupiterTheme
import arming.pin.PinEntry
import com.selvozo.crow.pin.presentation.model.PinEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui3.FragmentUtils.fillParentHeight
import com.selvozo.tc.R
import javax.inject.Inject
import app.display.DisplayMetrics as AppDisplayMetrics
import kotlinx.collections.immutable.toImmutableList
import pin.viewmodel.PinCodeViewModel
import pin.viewmodel.PinCodeViewModelFactory
import pin.viewmodel.PinCodeViewModelProviderFactory

/**
 * Dialog fragment hosting the arming-code PIN pad.
 *
 * Delivers the user's result (Success / Failure / Cancelled) to a parent fragment or activity
 * implementing [ArmingResultListener] and as a fragment result.
 */
@AndroidEntryPoint
class PinCodeDialogFragment : HiltPinCodeDialogFragment() {
    @Inject
    lateinit var pinCodeViewModelFactory: PinCodeViewModelFactory

    @Inject lateinit var translationService: RealTranslationService

    @Inject lateinit var displayMetrics: AppDisplayMetrics

    // The dialog arguments are validated when the view model is first created.
    private val viewModel by viewModels<PinCodeViewModel> {
        // The arguments are read only when the view model is first accessed, inside the
        // composition, so a missing key throws there and not when the fragment is created.
        val bundle = requireArguments()
        val factory = pinCodeViewModelFactory
        val panelId =
            bundle.getString("panelId") ?: throw IllegalArgumentException("panelId is missing")
        // getInt returns 0 for an absent key, so takeIf rejects a missing length as well as a
        // negative one: 4 passes, while 0 or -3 throws.
        val codeLength =
            bundle.getInt("codeLength")
                .takeIf { it > 0 } ?: throw IllegalArgumentException("codeLength is invalid")
        val pinEvent =
            bundle.getParcelable<PinEvent>("pinEvent")
                ?: throw IllegalArgumentException("pinEvent is missing")
        PinCodeViewModelProviderFactory(factory, panelId, codeLength, pinEvent)
    }

    /**
     * Assigned in onCreateView. onViewCreated reads it afterwards, so reading it before inflation
     * would fail with an uninitialized-property error.
     */
    lateinit var binding: ComposeViewBindingBase

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        fillParentHeight()
        binding.composeView.apply {
            // Ties disposal of the composition to the view's lifecycle owner, so the composition
            // ends with the fragment's view and not only when the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterTheme(
                    resourceProvider = translationService,
                    displayMetrics = displayMetrics,
                ) {
                    PinScreen.Content(
                        modifier = Modifier.testTag("ZalviVioScreen"),
                        pins = viewModel.pinState.codes.map { it.code }.toImmutableList(),
                        pinEvent = viewModel.event,
                        pinEffect = viewModel.effect.value,
                        onUpdatePin = { index, newValue ->
                            viewModel.actionHandler(
                                PinEntry.Digit(index, newValue),
                            )
                        },
                        onBackAction = { finishWithResult(ArmingResult.Cancelled) },
                        onSubmitSuccess = { finishWithResult(ArmingResult.Success) },
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.compose_view, group, false, DataBindingUtil.getDefaultComponent())
        return binding.root
    }

    /**
     * Cancelling the dialog reports the same Cancelled result as the screen's back action.
     */
    override fun onCancel(dialog: DialogInterface) {
        finishWithResult(ArmingResult.Cancelled)
    }

    override fun getTheme(): Int = R.style.EctrlTheme_PinCodeDialog

    /** Called from the screen's back and success handlers and when the dialog is cancelled. */
    fun finishWithResult(result: ArmingResult) {
        (parentFragment as? ArmingResultListener)?.onResult(result)
            ?: (activity as? ArmingResultListener)?.onResult(result)
        // The fragment result is posted even when a listener was found. The listener lookup above
        // tries the parent fragment first and uses the activity only if the parent does not
        // implement ArmingResultListener.
        setFragmentResult(
            "arming-code-dialog-key",
            bundleOf("arming-code-dialog-result" to result),
        )
        // Runs last, so both deliveries happen first. dismiss does not call onCancel, so the
        // result is not sent twice.
        dismiss()
    }
}
