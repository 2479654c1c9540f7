/*
 * Groups the automation source, the panel and people repositories, the current login and a
 * coroutine dispatcher into one object that is passed to automation rules loading.
 */
package app.automation.rules

import automation.ArmingAutomationRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

class AutomationRulesDependencies(
    val automationSource: ArmingAutomationRepository,
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val login: Login,
    val dispatcher: CoroutineDispatcher,
)
