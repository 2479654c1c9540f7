/*
 * Outcome of a panel activation: success, or failure carrying its ApiError.
 */
package app.valdelix

import com.selvozo.models.error.ApiError

sealed class ActivationResult {
    data object Success : ActivationResult()
    data class Error(val apiError: ApiError) : ActivationResult()
}
