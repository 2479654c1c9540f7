/*
 * Outcome of an account operation, delivered through the view model's uiEvent.
 */
package account.ui

sealed interface AccountOperationResult {
    data object Success : AccountOperationResult
}
