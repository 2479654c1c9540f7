/*
 * Five singleton action kinds; sealed, so a when over them needs no else.
 */
package app.automation.rules4

internal sealed interface RuleEditActionSet {

    data object Add : RuleEditActionSet
    data object Update : RuleEditActionSet
    data object Delete : RuleEditActionSet
    data object Skip : RuleEditActionSet
    data object DisarmPanel : RuleEditActionSet
}
