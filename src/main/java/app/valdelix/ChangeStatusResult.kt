/*
 * Outcome of a panel arm or disarm command: success, or an ApiError.
 */
package app.valdelix

import com.selvozo.models.error.ApiError

sealed class ChangeStatusResult {
    data object Success : ChangeStatusResult()
    data class Error(val apiError: ApiError) : ChangeStatusResult()
}
