/*
 * Saves a lock's settings, with the SMS code, through the locks repository on the given
 * dispatcher.
 */
package domain.core

import app.repository.LocksRepository
import com.selvozo.models.Lock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult

class SaveDoorLockSettingsUseCase(
    private val lockRepository: LocksRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The repository result is returned unchanged, success or failure, and the panel status is not
     * refreshed.
     */
    suspend operator fun invoke(params: Params) = withContext(dispatcher) {
        val saveResult = lockRepository.saveLockSettings(
            params.lock, params.smsCode, refreshPanelStatus = false
        )
        if (saveResult is ApiResult.Failure) {
            ApiResult.Failure(saveResult.error)
        }
        saveResult
    }

    /**
     * Holds the lock and its SMS code; as a data class it compares by value and supports copy.
     */
    data class Params(
        val lock: Lock,
        val smsCode: String,
    )
}
