/*
 * A Compose dialog that draws the view model's state and turns each final state into exactly one
 * CheckPanelResult. The view model starts the check when it is created. AskToDisarm shows confirm
 * and cancel, and confirm asks the view model for disarm parameters. GoToDisarm then shows the
 * disarming screen, and ZalviVioResultHandler maps its outcome. Disarmed and CouldNotDisarm send
 * their result without user input. Error only shows a message and does not close the dialog. Every
 * result goes through sendDisarmResult, which also closes the dialog.
 */
package app.disarm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.session.RealTranslationService
import app.theme2.ContentSlot as JupiterAppTheme
import com.selvozo.tc.R
import app.theme2.JupiterThemeOptional
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A dialog that checks whether the alarm panel is disarmed and asks to disarm it if it is not.
 * The outcome is delivered as a fragment result before the dialog closes.
 * @see CheckPanelIsDisarmedViewModel
 * @see CheckPanelResult
 * @see CheckPanelIsDisarmedState
 */
@AndroidEntryPoint
class CheckPanelIsDisarmedDialogFragment : ComponentFragment() {

    companion object{
        /**
         * The set results method key to receive the disarm situation.
         * Use the key on results consumers.
         */
        const val RESULT_KEY = "check-panel-is-disarmed-dialog-key"
        /**
         * The bundle key under which the [CheckPanelResult] is stored.
         * Use the key on results consumers.
         */
        const val BUNDLE_KEY = "check-panel-is-disarmed-dialog-value"

        /**
         * Sends the given [result] under [RESULT_KEY] and closes the [fragment].
         * @see BUNDLE_KEY
         * @see CheckPanelResult.Success.panelWasArmed
         */
        private fun sendDisarmResult(fragment: CheckPanelIsDisarmedDialogFragment, result: CheckPanelResult){
            // The result is set before dismiss, so the listener added by
            // showCheckPanelIsDisarmedDialog gets it once. The Parcelable result is read back from
            // the bundle under BUNDLE_KEY.
            fragment.setFragmentResult(RESULT_KEY, bundleOf(BUNDLE_KEY to result))
            fragment.dismiss()
        }
    }

    /**
     * Hilt injects this before the view is created. It is passed to the theme wrapper in
     * setContent.
     */
    @Inject lateinit var translationService: RealTranslationService

    /**
     * The view model is scoped to this fragment and outlives recompositions, so its init check
     * runs once per fragment, not on each redraw.
     */
    private val viewModel: CheckPanelIsDisarmedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the fragment's view lifecycle, so content
            // is not kept past the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                JupiterThemeOptional(translationService) {
                    val fragment = this@CheckPanelIsDisarmedDialogFragment
                    // Reading the mutableStateOf value inside composition subscribes to it. Each
                    // assignment in the view model recomposes this block and picks a new branch.
                    when (val state = viewModel.state.value) {
                        // Nothing is drawn while the first check is still running.
                        CheckPanelIsDisarmedState.Loading -> Unit
                        CheckPanelIsDisarmedState.AskToDisarm ->
                            AskToDisarmContent(
                                onConfirm = { viewModel.onAskToDisarm() },
                                onCancel = { sendDisarmResult(fragment, CheckPanelResult.Cancel) }
                            )
                        // Keying LaunchedEffect on the state sends the result once when this state
                        // is entered, not on every recomposition.
                        CheckPanelIsDisarmedState.Disarmed ->
                            LaunchedEffect(state) {
                                // The initial check found the panel already disarmed, so nothing
                                // was armed and panelWasArmed is false. A panel disarmed on the
                                // disarming screen instead reports true.
                                sendDisarmResult(fragment, CheckPanelResult.Success(panelWasArmed = false))
                            }
                        is CheckPanelIsDisarmedState.GoToDisarm ->
                            ZalviVioContent(
                                panelId = state.panelId,
                                panelCodeLength = state.panelCodeLength,
                                onResult = ZalviVioResultHandler(
                                    onDisarmed = {
                                        sendDisarmResult(fragment, CheckPanelResult.Success(panelWasArmed = true))
                                    },
                                    onCancel = { sendDisarmResult(fragment, CheckPanelResult.Cancel) }
                                )
                            )
                        is CheckPanelIsDisarmedState.Error -> ErrorContent(state.errorMsg)
                        // The disarm parameters could not be fetched, so the flow ends as Cancel
                        // rather than showing an error.
                        CheckPanelIsDisarmedState.CouldNotDisarm ->
                            LaunchedEffect(state) {
                                sendDisarmResult(fragment, CheckPanelResult.Cancel)
                            }
                    }
                }
            }
        }
    }

    override fun getTheme() = R.style.PanelDisarmingDialogStyle

    @Composable
    private fun AskToDisarmContent(
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) = JupiterAppTheme {
        // A missing title or description becomes an empty string. requireArguments throws if the
        // fragment was created without an arguments bundle.
        DialogContent(
            title = requireArguments().getString("title").orEmpty(),
            description = requireArguments().getString("description").orEmpty(),
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }

    @Composable
    private fun ErrorContent(
        errorMsg: Int
    ) = JupiterAppTheme {
        // errorMsg is the Int id that the view model got from apiErrorMessageId.
        ErrorHostContent(errorMsg)
    }
}
