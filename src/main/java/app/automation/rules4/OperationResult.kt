/*
 * Outcome of a rule operation: a failure with its error, or a success with its action set.
 */
package app.automation.rules4

internal sealed interface OperationResult {

    data class Failed(val error: RuleError) : OperationResult

    data class Succeeded(val operation: RuleEditActionSet) : OperationResult
}
