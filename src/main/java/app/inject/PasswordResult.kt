/*
 * The result of a password prompt: the entered password, or a cancellation.
 */
package app.inject

sealed class PasswordResult {
    data class Success(val password: String): PasswordResult()
    data object Cancel : PasswordResult()
}
