/*
 * Wizard moves; CloseWizard values are equal only when their refreshList flags match.
 */
package app.automation.rules4

sealed interface WizardNavigation {

    data object NavigateBack : WizardNavigation
    data object NavigateForward : WizardNavigation
    data class CloseWizard(val refreshList: Boolean) : WizardNavigation
}
