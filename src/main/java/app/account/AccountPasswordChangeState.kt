/*
 * Models the lifecycle of a password-change email request: Idle before any request, Loading during
 * it, then Success, or Error carrying the ApiError.
 */
package app.account

import com.selvozo.models.error.ApiError

internal sealed class AccountPasswordChangeState {
    data class Error(val apiError: ApiError) : AccountPasswordChangeState()

    data object Idle : AccountPasswordChangeState()

    data object Loading : AccountPasswordChangeState()

    data object Success : AccountPasswordChangeState()
}
