/*
 * Shows the panel confirmation prompt and, on its callback, launches a coroutine in the view
 * model's scope that constructs UpdateRule with the view model. The Boolean passed by the prompt
 * is ignored.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.UpdateRule
import app.resources.ResourceProvider
import kotlinx.coroutines.launch

class TertiaryToggleDialogAction(
    private val fragment: AutomationRuleDialogFragment,
    private val resourceProvider: ResourceProvider
) : () -> Unit {
    override fun invoke() {
        AutomationRuleDialogFragment.showConfirmDialog(fragment, resourceProvider) {
            with(fragment.viewModel) {
                viewModelScope.launch {
                    UpdateRule(this@with)
                }
            }
        }
    }
}
