/*
 * Suspending fetch and delete of the push token, each returning a typed error or success.
 */
package app.push.token

import result.ApiResult
import com.utils.push.DeleteTokenError
import com.utils.push.GetTokenError

interface PushTokenService {
    suspend fun getToken(): ApiResult<GetTokenError, PushToken>

    suspend fun deleteToken(): ApiResult<DeleteTokenError, Unit>
}
