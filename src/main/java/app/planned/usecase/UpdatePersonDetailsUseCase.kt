package app.planned.usecase

import app.repository.SettingsRepository
import app.panel.PanelRepositoryAdapter
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePersonDetailsUseCase(
	val apiClient: PanelRepositoryAdapter,
	val personRepository: SettingsRepository,
	val dispatcher: CoroutineDispatcher
) {
	/**
	 * All three fields are required and non-null.
	 */
	data class Params(
		val firstName: String,
		val lastName: String,
		val mobilePhone: String
	)
}
