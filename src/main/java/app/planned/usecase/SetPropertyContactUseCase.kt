package app.planned.usecase

import app.data.PlannedInstallationRepository
import app.panel.PanelRepositoryAdapter
import app.repository.PanelService
import arrow.core.Either
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

/**
 * Makes a person the contact of the current panel's planned installation, on [dispatcher].
 */
class SetPropertyContactUseCase(
    val panelRepository: PanelRepositoryAdapter,
    val plannedInstallationRepository: PlannedInstallationRepository,
    val dispatcher: CoroutineDispatcher,
) {
    /** The person to be the contact. */
    data class SetPropertyContactParams(val userId: String)

    /** Waits for the current panel's id, then sets the contact; an error comes back as Left. */
    suspend operator fun invoke(params: SetPropertyContactParams): Either<ApiError, Unit> = withContext(dispatcher) {
        val panelId = (panelRepository.repository as PanelService).dataSource.panelsFlow.first()
        when (val result = plannedInstallationRepository.setPropertyContact(panelId, params.userId)) {
            is ApiResult.Success -> Either.Right(Unit)
            is ApiResult.Failure -> Either.Left(result.error)
        }
    }
}
