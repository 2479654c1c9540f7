package app.usecase

import app.repository.SettingsRepository2
import com.google.android.gms.internal.measurement.L_2
import com.selvozo.models.LoginResponse
import kotlinx.coroutines.coroutineScope
import result.ApiResult

suspend operator fun L_2.invoke() = coroutineScope {
    // Throws ClassCastException unless a is a SettingsRepository2.
    val repository = a as SettingsRepository2
    when (val result = repository.loginUser()) {
        is ApiResult.Failure -> result
        is ApiResult.Success -> {
            // The login data is discarded, and success carries only Unit.
            val loginResponse: LoginResponse = result.data
            ApiResult.Success(Unit)
        }
    }
}
