/*
 * Bundles the panel and people repositories, the current login and a dispatcher, so
 * getPermanentUsers can take them as one argument.
 */
package app.people

import app.repository.PanelService as PanelRepository
import app.repository.PeopleRepository
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

class UseCaseDependencies(
	val panelRepository: PanelRepository,
	val personRepository: PeopleRepository,
	val login: Login,
	val dispatcher: CoroutineDispatcher
)
