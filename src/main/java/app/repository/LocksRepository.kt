/*
 * Gets a panel's locks from the cached panel, pairs them with live lock statuses from the lock
 * service, and saves lock settings. getLocksStatuses fetches statuses first and only then loads
 * the panel through getLocks. The panel's lock list decides which statuses are returned and in
 * what order. saveLockSettings takes the panel id from the login, not from the lock.
 */
package app.repository

import com.selvozo.data.dto.settings.LockSettingsDto
import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering
import com.selvozo.models.Login
import com.squareup.moshi.Moshi
import json.JsonAdapters
import preferences.LiveAppPreferences
import result.ApiResult
import com.selvozo.models.error.ApiError
import sector.api.LockService

class LocksRepository(
    private val login: Login,
    private val panelRepository: CachedPanelRepository,
    private val lockRefresher: PanelService,
    private val api: LockService,
    val storage: LiveAppPreferences
) {

    val lockOrderingAdapter =
        Moshi.Builder()
            .add(JsonAdapters())
            .build()
            .adapter(LockOrdering::class.java)

    suspend fun getLocks(panelId: String): List<Lock> {
        // A failed panel load and a null locks field both give an empty list, the same as a panel
        // with no locks.
        return when (val result = panelRepository.loadPanel(panelId, false)) {
            is ApiResult.Success -> result.value.locks.orEmpty().toList()
            is ApiResult.Failure -> emptyList()
        }
    }

    suspend fun getLocksStatuses(panelId: String): ApiResult<LocksStatusResult, List<Lock>> {
        val lockStatuses = when (val lockStatusesResult = api.getLockStatuses(panelId)) {
            is ApiResult.Success -> lockStatusesResult.value.associateBy { it.serial }
            is ApiResult.Failure -> return ApiResult.Failure(
                LocksStatusResult.Error(
                    lockStatusesResult.error
                )
            )
        }

        // An empty status list fails with DataInconsistency before the panel is loaded at all.
        if (lockStatuses.isNullOrEmpty()) {
            return ApiResult.Failure(
                LocksStatusResult.DataInconsistency()
            )
        }

        // The panel's locks select the returned statuses; a panel lock without a status is inconsistent.
        val locks = getLocks(panelId)

        return if (locks.isNotEmpty()) {
            // Example: panel locks A and B with statuses for A, B and C returns the statuses of A
            // then B, and C is dropped. If B has no status, the return inside the lambda exits the
            // whole function with DataInconsistency.
            ApiResult.Success(locks.map { lock ->
                lockStatuses[lock.serial] ?: return ApiResult.Failure(
                    LocksStatusResult.DataInconsistency()
                )
            })
        } else {
            // An empty panel lock list, including one from a failed panel load, is also reported
            // as DataInconsistency.
            ApiResult.Failure(
                LocksStatusResult.DataInconsistency()
            )
        }
    }

    suspend fun saveLockSettings(
        lock: Lock,
        validationCode: String,
        refreshPanelStatus: Boolean
    ) = api.setLockSettings(
        LockSettingsDto(
            panelId = login.panelId,
            validationCode = validationCode,
            serial = lock.serial,
            label = lock.label,
            soundLevel = lock.soundLevel?.value,
            autoLock = lock.autoLockEnabled
        )
    ).also {
        // The panel status is refreshed only after a successful save and only when asked; also
        // returns the service result unchanged.
        if (it is ApiResult.Success && refreshPanelStatus) {
            lockRefresher.setPanelStatus(true)
        }
    }
}
