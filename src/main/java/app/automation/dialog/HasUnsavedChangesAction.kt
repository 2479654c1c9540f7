/*
 * Reports unsaved edits by comparing the live ruleState value with currentRule using equals, so
 * any field difference counts.
 */
package app.automation.dialog

import app.automation.rules4.AutomationRulesViewModel

internal class HasUnsavedChangesAction(private val viewModel: AutomationRulesViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.ruleState.value != viewModel.currentRule
}
