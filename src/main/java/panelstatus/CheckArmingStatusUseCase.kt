/*
 * Decides whether a panel can be armed. It reads a panel id from the repository's data source,
 * loads that panel's status, and returns Success with the id only when the panel is neither
 * totally nor partially armed. Any earlier failure is returned as it stands.
 */
package panelstatus

import result.ApiResult
import kotlinx.coroutines.flow.first
import app.repository.PanelService

class CheckArmingStatusUseCase(
    val repository: PanelService,
) {

    /**
     * Only the first value of panelsFlow is taken. A null id becomes the PanelIdMissing failure.
     */
    suspend fun getPanelId(): ApiResult<GetStatusResult, String> =
        repository.dataSource.panelsFlow.first()?.let { ApiResult.Success(it) }
            ?: ApiResult.Failure(GetStatusResult.PanelIdMissing)

    suspend fun checkArmingStatus(): ApiResult<GetStatusResult, CheckStatusResult> {
        val panelId = when (val panelIdResult = getPanelId()) {
            is ApiResult.Success -> panelIdResult.value
            is ApiResult.Failure -> return panelIdResult
        }

        return when (val statusResult = repository.dataSource.loadPanelStatus(panelId)) {
            is ApiResult.Success -> when {
                // A panel that is already armed counts as the AlreadyArmed failure, not as a
                // success.
                statusResult.value.isTotalOrPartialArmed() -> ApiResult.Failure(GetStatusResult.AlreadyArmed)
                else -> ApiResult.Success(CheckStatusResult(panelId))
            }
            is ApiResult.Failure -> ApiResult.Failure(GetStatusResult.GetStatusError(statusResult.error))
        }
    }
}
