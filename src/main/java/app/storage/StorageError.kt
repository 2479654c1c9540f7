/*
 * Wraps the exception behind a storage failure, with one subclass per failing step.
 */
package app.storage

sealed class StorageError(
    val cause: Exception,
) {
    class SecurityFailure(cause: Exception) : StorageError(cause)

    class IoFailure(cause: Exception) : StorageError(cause)

    class KeyFailure(cause: Exception) : StorageError(cause)
}
