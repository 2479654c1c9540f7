/*
 * States of a cached SMS code: nothing cached, or a stored SMS code error.
 */
package app.repository

import com.selvozo.models.error.SmsCodeError

sealed class SmsCodeCacheState {
    data object NoCache : SmsCodeCacheState()
    class ErrorState(val error: SmsCodeError) : SmsCodeCacheState()
}
