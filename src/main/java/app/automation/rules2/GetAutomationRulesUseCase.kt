/*
 * Holds the repositories, login and dispatcher that GetAutomationRulesCoroutine reads directly
 * through public properties; it has no behavior of its own.
 */
package app.automation.rules2

import automation.ArmingAutomationRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

class GetAutomationRulesUseCase(
    val automationService: ArmingAutomationRepository,
    val panelRepository: PanelService,
    val personRepository: PeopleRepository,
    val login: Login,
    val settings: CoroutineDispatcher,
)
