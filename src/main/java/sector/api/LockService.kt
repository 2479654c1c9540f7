/*
 * Declares lock calls: statuses are read by panel id, while language and settings are written
 * through DTOs with no separate panel id argument and return no payload.
 */
package sector.api

import com.selvozo.data.dto.settings.LockLanguageDto
import com.selvozo.data.dto.settings.LockSettingsDto
import com.selvozo.models.Lock
import com.selvozo.models.error.ApiError
import result.ApiResult

interface LockService {

    suspend fun getLockStatuses(panelId: String): ApiResult<ApiError, List<Lock>>

    suspend fun setLockLanguage(request: LockLanguageDto): ApiResult<ApiError, Unit>

    suspend fun setLockSettings(request: LockSettingsDto): ApiResult<ApiError, Unit>
}
