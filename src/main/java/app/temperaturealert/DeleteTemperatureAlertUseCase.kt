/*
 * Deletes one temperature alert for the current panel, running on the injected dispatcher. The
 * panel id comes from the first value of the panel flow, and then the alert service's delete call
 * is made. A failure at either step is returned as a Failure carrying the same ApiError, and a
 * success returns Unit.
 */
package app.temperaturealert

import app.repository.PanelService
import result.ApiResult
import result.ApiResult.Success as Data
import result.ApiResult.Failure as ErrorMessage
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import sector.api.TemperatureAlertService

class DeleteTemperatureAlertUseCase(private val panelRepository: PanelService, private val api: TemperatureAlertService, private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(alertId: String): ApiResult<ApiError, Unit> = withContext(dispatcher) {
        // first() suspends until the flow emits, so no delete request is sent before a panel value
        // exists.
        val panel = when (val result = panelRepository.dataSource.panelFlow.first()) {
            is Data -> result.value
            is ErrorMessage -> return@withContext ErrorMessage(result.error)
        }
        return@withContext when (val result = api.deleteTemperatureAlert(panelId = panel.panelId, alertId = alertId)) {
            is Data -> Data(result.value)
            is ErrorMessage -> return@withContext ErrorMessage(result.error)
        }
    }
}
