/*
 * Builds a PanelModel from the panel data source on the given dispatcher. The status value is read
 * as the time zone, then the first panel emission is awaited and mapped into the model. A null
 * emission becomes an unknown-error failure, and a failure emission is passed through unchanged.
 */
package domain.core

import app.repository.PanelService
import com.selvozo.models.error.ApiError
import com.selvozo.models.panel.PanelModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

class GetPanelModelUseCase(
    val panelRepository: PanelService,
    val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(): ApiResult<ApiError, PanelModel> = withContext(dispatcher) {
        val timeZone = panelRepository.dataSource.status.value
        when (val panelResult = panelRepository.dataSource.panelFlow.first()) {
            null -> ApiResult.Failure(ApiError.Unknown())
            is ApiResult.Success -> {
                val panel = panelResult.value
                // Self-arming counts as supported only when both canBrameNia and brameNiaEnabled
                // are true; if either is false, the flag is false.
                ApiResult.Success(
                    PanelModel(
                        panelId = panel.panelId,
                        codeLength = panel.panelCodeLength,
                        isSelfArmingSupported = panel.canBrameNia && panel.brameNiaEnabled,
                        timeZone = timeZone,
                    )
                )
            }
            is ApiResult.Failure -> panelResult
        }
    }
}
