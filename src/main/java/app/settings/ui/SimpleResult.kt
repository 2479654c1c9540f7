/*
 * Outcome of a request with no payload: success, or the API error.
 */
package app.settings.ui

import com.selvozo.models.error.ApiError

sealed class SimpleResult {
  data object Success : SimpleResult()
  data class Error(val apiError: ApiError) : SimpleResult()
}
