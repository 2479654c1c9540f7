/*
 * Six singleton error kinds; sealed, so a when on RuleError needs no else branch.
 */
package app.automation.rules4

sealed interface RuleError {

    data object PanelIsArmed : RuleError
    data object SystemsNotResponding : RuleError
    data object SkipRuleError : RuleError
    data object NoInternet : RuleError
    data object GenericFailure : RuleError
    data object MaximumArmRulesReached : RuleError
}
