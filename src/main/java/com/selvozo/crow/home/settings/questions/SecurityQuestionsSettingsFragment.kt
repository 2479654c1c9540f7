/*
 * Hosts the security questions settings screen: Compose content fills the view, and a Save menu
 * action is enabled from the view model's UI state. The handler classes receive this fragment and
 * turn input callbacks into QuestionsEvent calls on its view model. Save itself only dispatches
 * Validate.
 */
package com.selvozo.crow.home.settings.questions

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import app.branding.Branding as DeviceHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.hilt.ActionMenuProvider
import app.session.RealTranslationService
import app.daltatia.ui.IndexedContent
import app.daltatia.ui.SecurityQuestionsHiltFragment
import viewbinding.viewBinding

class SecurityQuestionsSettingsFragment : SecurityQuestionsHiltFragment(R.layout.empty_compose_fragment) {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var helper: DeviceHelper

    /**
     * Public so the handler classes, which receive this fragment, can send events through it.
     */
    val viewModel: SecurityQuestionsSettingsViewModel by viewModels()

    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taking action is only used for the Save button.
        val menuProvider = ActionMenuProvider(::onSave)

        // The scope belongs to the view lifecycle, and repeatOnLifecycle only collects while at
        // least STARTED and starts a fresh collection on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each entry to STARTED launches one child collector, which is cancelled when the
                // lifecycle drops below STARTED.
                launch {
                    viewModel.uiState.collect { uiState ->
                        // Save is enabled only without validation errors and with both inputs filled in.
                        val validation = uiState.validation
                        val enabled = validation.verificationWordErrors.isEmpty() &&
                            validation.errors.isEmpty() &&
                            validation.answerErrors.isEmpty() &&
                            uiState.verificationWord.isNotEmpty() &&
                            uiState.answer.isNotEmpty()
                        // menuItem is nullable, so the flag is stored as well as pushed onto any
                        // item that already exists.
                        menuProvider.enabled = enabled
                        menuProvider.menuItem?.isEnabled = enabled
                    }
                }
            }
        }
        // The provider is tied to the view lifecycle: it is added at RESUMED and removed when the
        // view drops below that state or is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                IndexedContent(
                    fragment = this@SecurityQuestionsSettingsFragment
                )
            }
        }
    }

    private fun onSave() {
        // Only validation is requested here; the Save event carrying an SMS code comes from
        // SmsCodeHandler.
        viewModel.actionHandler(QuestionsEvent.Validate)
    }
}
