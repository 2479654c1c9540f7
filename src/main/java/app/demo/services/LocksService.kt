/*
 * Returns lock states for a panel, taken from the devices in DeviceRegistry or FloorRegistry as
 * selectByType chooses by panel id. The settings calls only acknowledge the request.
 */
package app.demo.services

import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import sector.api.LockService
import result.ApiResult
import com.selvozo.data.dto.settings.LockLanguageDto
import com.selvozo.data.dto.settings.LockSettingsDto
import com.selvozo.models.Lock
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay

class LocksService:LockService {

    override suspend fun getLockStatuses(panelId: String): ApiResult<ApiError, List<Lock>> {
        // Suspends the coroutine for 300 ms before reading, without blocking the thread.
        delay(300)
        return selectByType(panelId, LockStatusesInvoker,LockStatusesPanelInvoker)

    }

    object LockStatusesInvoker: () -> ApiResult<ApiError, List<Lock>> {
        /**
         * Devices whose lock is null are skipped, so the list holds only the locks of devices that
         * have one.
         */
        override fun invoke(): ApiResult<ApiError, List<Lock>> { return ApiResult.Success(DeviceRegistry.getDevices().mapNotNull { it.lock }) }
    }

    object LockStatusesPanelInvoker: () -> ApiResult<ApiError, List<Lock>> {
        override fun invoke(): ApiResult<ApiError, List<Lock>> { return ApiResult.Success(FloorRegistry.getDevices().mapNotNull { it.lock }) }
    }

    /**
     * Both setters return Success without reading the dto or changing any state.
     */
    override suspend fun setLockLanguage(dto: LockLanguageDto): ApiResult<ApiError, Unit> { return ApiResult.Success(Unit) }
    override suspend fun setLockSettings(dto: LockSettingsDto): ApiResult<ApiError, Unit> { return ApiResult.Success(Unit) }
}
