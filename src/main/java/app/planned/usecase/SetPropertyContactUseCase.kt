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
 * Makes a person the contact of the current panel's property for its installation.
 */
class SetPropertyContactUseCase(
	val panelRepository: PanelRepositoryAdapter,
	val repository: PlannedInstallationRepository,
	val dispatcher: CoroutineDispatcher
) {
	data class SetPropertyContactParams(val userId: String)

	/**
	 * A failure to load the current panel is returned before any request is made.
	 */
	suspend operator fun invoke(params: SetPropertyContactParams): Either<ApiError, Unit> = withContext(dispatcher) {
		val result = when (val panel = (panelRepository.repository as PanelService).dataSource.panelFlow.first()) {
			is ApiResult.Failure -> panel
			is ApiResult.Success -> repository.setPropertyContact(panel.value.panelId, params.userId)
		}
		result.fold({ Either.Left(it) }, { Either.Right(it) })
	}
}
