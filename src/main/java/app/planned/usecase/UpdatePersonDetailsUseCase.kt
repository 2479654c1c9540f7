/*
 * Invites a person as a property contact of the current panel. It runs on the given dispatcher,
 * gets the panel through the adapter and stops with the adapter's Left if that fails. Otherwise it
 * sends the panel id, name and phone in an InvitePropertyContactDto.
 */
package app.planned.usecase

import app.repository.SettingsRepository
import app.panel.PanelRepositoryAdapter
import arrow.core.Either
import arrow.core.flatMap
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdatePersonDetailsUseCase(
	val apiClient: PanelRepositoryAdapter,
	val personRepository: SettingsRepository,
	val dispatcher: CoroutineDispatcher
) {
	data class Params(
		val firstName: String,
		val lastName: String,
		val mobilePhone: String
	)

	/** Adds the person as a property contact of the current panel's planned installation. */
	suspend operator fun invoke(params: Params): Either<ApiError, Unit> = withContext(dispatcher) {
		/**
		 * flatMap runs the invite only when the panel lookup returned Right.
		 */
		apiClient.runOnDispatcher().flatMap { panel ->
			val dto = InvitePropertyContactDto(panel.panelId, params.firstName, params.lastName, params.mobilePhone)
			// fold rewraps the API outcome as an Either, turning its error into Left and its value
			// into Right.
			personRepository.settingsApi.invitePropertyContact(dto).fold({ Either.Left(it) }, { Either.Right(it) })
		}
	}
}
