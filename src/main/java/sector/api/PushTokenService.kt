/*
 * Registers a push token with a uuid and version; unregistering needs only the token.
 */
package sector.api

import com.selvozo.models.error.ApiError
import result.ApiResult

interface PushTokenService {
    suspend fun registerPushTokenToServer(
        token: String, uuid: String, version: String
    ): ApiResult<ApiError, Unit>

    suspend fun unregisterToken(token: String): ApiResult<ApiError, Unit>
}
