/*
 * Gives PanelRepositoryAdapter a suspending invoke that runs on its dispatcher, waits for the
 * first value that the data source's panel flow yields through nonNullValues(), and returns that
 * panel as a domain model in ApiResult.Success.
 */
package app.planned.usecase

import app.flow.nonNullValues
import app.panel.PanelRepositoryAdapter
import app.repository.PanelService
import result.ApiResult
import com.selvozo.crow.planned.domain.model.PanelDomainModel
import com.selvozo.crow.planned.domain.model.toDomainModel
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend operator fun PanelRepositoryAdapter.invoke(): ApiResult<ApiError, PanelDomainModel> = withContext(dispatcher as CoroutineDispatcher) {
        try {
            // Wait for the current panel of the data source
            val panel: Panel =
                    (repository as PanelService).dataSource.panelFlow.nonNullValues().first()
            // Convert to domain model
            ApiResult.Success(panel.toDomainModel())
        } catch (e: Exception) {
            // Any Exception thrown inside try becomes ApiError.Unknown, with the original
            // exception kept as its cause; this includes a failed repository cast and a failed
            // conversion.
            ApiResult.Failure(ApiError.Unknown(cause = e))
        }
    }
