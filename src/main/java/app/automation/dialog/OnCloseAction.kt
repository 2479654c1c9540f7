/*
 * Closing through this action calls navigateForward on the shared view model.
 */
package app.automation.dialog

import app.automation.rules4.AutomationRulesViewModel

internal class OnCloseAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateForward()
    }
}
