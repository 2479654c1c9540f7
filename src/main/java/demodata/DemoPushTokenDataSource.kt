package demodata

import com.selvozo.models.error.ApiError
import result.ApiResult
import sector.api.PushTokenService

/**
 * Push tokens in demo mode: no server is told, the registered tokens are kept in memory.
 */
class DemoPushTokenDataSource : PushTokenService {

    val registeredTokens = mutableSetOf<String>()

    override suspend fun registerPushTokenToServer(token: String, uuid: String, version: String): ApiResult<ApiError, Unit> {
        registeredTokens.add(token)
        return ApiResult.Success(Unit)
    }

    override suspend fun unregisterToken(token: String): ApiResult<ApiError, Unit> {
        registeredTokens.remove(token)
        return ApiResult.Success(Unit)
    }
}
