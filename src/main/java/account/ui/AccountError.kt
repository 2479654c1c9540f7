package account.ui

/**
 * Errors the account screen can show
 */
sealed interface AccountError {
    /**
     * The only error case, so the screen shows one generic failure.
     */
    data object Generic : AccountError
}
