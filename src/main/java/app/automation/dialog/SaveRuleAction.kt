/*
 * Saving through this action only calls navigateBack on the view model.
 */
package app.automation.dialog

import app.automation.rules4.AutomationRulesViewModel

internal class SaveRuleAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
