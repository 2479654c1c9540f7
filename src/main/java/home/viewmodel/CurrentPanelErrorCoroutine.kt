/*
 * Passes the given error through unchanged, or returns null whenever suppressError is true.
 */
package home.viewmodel

import result.ApiResult

class CurrentPanelErrorCoroutine {
    suspend fun invoke(error: ApiResult<*, *>?, suppressError: Boolean): ApiResult<*, *>? {
        return if (suppressError) null else error
    }
}
