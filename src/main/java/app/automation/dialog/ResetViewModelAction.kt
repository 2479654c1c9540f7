/*
 * Clears the wizard state by setting it to null on the shared view model.
 */
package app.automation.dialog

import app.automation.rules4.AutomationRulesViewModel

internal class ResetViewModelAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setWizardState(null)
    }
}
