/*
 * Hosts the automation rule editor as a full-height dialog whose Compose content is
 * AutomationRuleDetailsContent. It shares one AutomationRulesViewModel with the rules list graph.
 * While the fragment is at least STARTED, it collects the view model's wizardEventChannel; a
 * CloseWizard event hands a refresh flag back as a fragment result and dismisses the dialog. The
 * dialog's back press is routed to viewModel.navigateBack. The companion helper builds the panel
 * confirmation prompt that the toggle dialog actions share.
 */
package app.automation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.WizardNavigation
import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.resources.ResourceProvider
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional
import app.ui3.FragmentUtils.fillParentHeight
import com.selvozo.crow.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AutomationRuleDialogFragment : HomeViewModel() {
    companion object {
        /**
         * The toggle actions' lambdas never read the Boolean passed through as zalviVioResult, so
         * they act on every invocation of acceptAction.
         */
        fun showConfirmDialog(
            fragment: AutomationRuleDialogFragment,
            resourceProvider: ResourceProvider,
            acceptAction: (Boolean) -> Unit
        ) {
            fragment.showCheckPanelIsDisarmedDialog(
                title = resourceProvider.getString(R.string.automation_dialog_confirm_panel_title),
                description = resourceProvider.getString(R.string.automation_dialog_confirm_panel_message),
                zalviVioResult = acceptAction,
                onDismiss = EmptyAction
            )
        }
    }

    /**
     * Scoped to the rules list's graph, so this fragment shares one view model instance with
     * the rules list that opens it.
     */
    internal val viewModel: AutomationRulesViewModel by hiltNavGraphViewModels(R.id.automation_v2_rules_fragment)
    /**
     * This must be assigned before the content composes, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var translationService: RealTranslationService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the lifecycle falls below STARTED and
            // restarts it on return. Because receiveAsFlow hands each event to a single collector,
            // events sent while the fragment is stopped are not seen until collection resumes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.wizardEventChannel.receiveAsFlow().collect { navigation ->
                    when (navigation) {
                        // Step changes only touch the view model here
                        WizardNavigation.NavigateBack -> viewModel
                        WizardNavigation.NavigateForward -> viewModel
                        is WizardNavigation.CloseWizard -> {
                            val bundle = Bundle()
                            // The result key and the refresh_rules_list key are the contract with
                            // whichever fragment listens for this result.
                            bundle.putBoolean("refresh_rules_list", navigation.refreshList)
                            setFragmentResult("automation-rule-dialog-key", bundle)
                            // The result is set before dismiss, so it is already stored when the
                            // dialog goes away.
                            dismiss()
                        }
                    }
                }
            }
        }
        fillParentHeight()
        // A missing arguments bundle or key defaults to false, meaning a new rule that is not a
        // smart plug rule.
        val isEdit = arguments?.getBoolean("is_edit") ?: false
        val isSmartPlugRule = arguments?.getBoolean("is_smartplug_rule") ?: false
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeOptional(translationService) {
                    // AutomationRuleDetailsContent is built from the fragment and both flags, then
                    // invoked with the ComposeView as its argument.
                    AutomationRuleDetailsContent(this@AutomationRuleDialogFragment, isEdit, isSmartPlugRule)(this)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Rules
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is the same style getTheme returns, so the dialog and the fragment theme agree.
        val currentTheme = R.style.Theme_Dialog_Rules
        return object : Dialog(requireContext(), currentTheme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Back steps the wizard back through the view model instead of dismissing; in this
                // file, the dialog is closed by the CloseWizard event.
                viewModel.navigateBack()
            }
        }
    }
}
