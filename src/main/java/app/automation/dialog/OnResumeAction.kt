/*
 * Hides the discard changes dialog by launching hideDiscardChangesDialog in viewModelScope, so a
 * plain UI callback can trigger it without waiting for it.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.hideDiscardChangesDialog
import kotlinx.coroutines.launch

internal class OnResumeAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.hideDiscardChangesDialog()
        }
    }
}
