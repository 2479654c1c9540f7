/*
 * Failure reasons for lock status lookups: mismatched statuses and locks, or a service ApiError.
 */
package app.repository

import com.selvozo.models.error.ApiError

sealed interface LocksStatusResult {
    data class DataInconsistency(
        private val message: String = "No locks/locks status received or not all statuses returned"
    ) : LocksStatusResult

    data class Error(val error: ApiError) : LocksStatusResult
}
