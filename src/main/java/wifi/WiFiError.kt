/*
 * Lists the ways fetching WiFi networks can fail; only RequestError carries the underlying
 * ApiError.
 */
package wifi

import com.selvozo.models.error.ApiError

sealed class WiFiError {
    data object NoPanelId : WiFiError()
    data object SmsCodeError : WiFiError()
    data object OperationNotPermitted : WiFiError()
    data class RequestError(val apiError: ApiError) : WiFiError()

}
