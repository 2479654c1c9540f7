/*
 * Logs the user in through the repository, passing failures through unchanged and turning success
 * into Success(Unit).
 */
package app.usecase

import com.selvozo.models.LoginResponse
import kotlinx.coroutines.coroutineScope
import result.ApiResult

suspend operator fun SetUpUserUseCase.invoke() = coroutineScope {
    when (val result = repository.loginUser()) {
        is ApiResult.Failure -> result
        is ApiResult.Success -> {
            val loginResponse: LoginResponse = result.value
            ApiResult.Success(Unit)
        }
    }
}
