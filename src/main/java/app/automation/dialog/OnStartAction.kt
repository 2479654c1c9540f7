/*
 * Hides the delete confirmation dialog by launching hideDeleteConfirmationDialog in
 * viewModelScope, so a plain () -> Unit callback can trigger it without waiting.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.hideDeleteConfirmationDialog
import kotlinx.coroutines.launch

internal class OnStartAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.hideDeleteConfirmationDialog()
        }
    }
}
