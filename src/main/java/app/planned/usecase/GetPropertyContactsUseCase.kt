/*
 * Holds the repositories and dispatcher that the GetPropertyContactsUseCase invoke extension uses;
 * Params carries the panel id that both repository calls need.
 */
package app.planned.usecase

import app.data.PlannedInstallationRepository
import app.repository.PeopleRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetPropertyContactsUseCase(
	val personRepository: PeopleRepository,
	val plannedInstallationRepository: PlannedInstallationRepository,
	val dispatcher: CoroutineDispatcher
) {
	data class Params(val panelId: String)
}
