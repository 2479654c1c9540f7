/*
 * Outcome states for a property operation: success, an ApiError failure, or loading.
 */
package com.selvozo.crow.home.settings.property

import com.selvozo.models.error.ApiError

sealed class PropertyResult {
    object SuccessResult : PropertyResult()
    data class Failed(val error: ApiError): PropertyResult()
    object LoadingResult : PropertyResult()
}
