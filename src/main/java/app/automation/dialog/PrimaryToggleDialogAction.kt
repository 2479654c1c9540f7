/*
 * Shows the fragment's panel confirmation prompt and, when the prompt calls back, adds the rule
 * through a fresh AddRuleJob in the view model's scope. The Boolean the prompt passes is not read.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.AddRuleJob
import app.resources.ResourceProvider
import kotlinx.coroutines.launch

class PrimaryToggleDialogAction(
    private val fragment: AutomationRuleDialogFragment,
    private val resourceProvider: ResourceProvider
) : () -> Unit {
    override fun invoke() {
        AutomationRuleDialogFragment.showConfirmDialog(fragment, resourceProvider) {
            with(fragment.viewModel) {
                viewModelScope.launch {
                    AddRuleJob(this@with).addRule()
                }
            }
        }
    }
}
