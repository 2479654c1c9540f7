/*
 * Builds the automation rules model for the current panel. It reads the panel, then fetches that
 * panel's rules and its people. It works out whether the logged-in person is an owner or admin and
 * which support level applies. These are combined with the arm-state rules and the rule limit.
 * Only a missing panel or a failed rules fetch makes the result a failure; a failed people lookup
 * just counts as not admin.
 */
package app.automation.rules

import app.automation.toAutomationRuleModel
import app.automation2.AutomationRulesApi
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.domain.automation.model.AutomationConfiguration
import com.selvozo.domain.automation.model.AutomationRestrictionsModel
import com.selvozo.domain.automation.model.AutomationRulesModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.models.PanelCapability
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import com.selvozo.models.people.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import result.ApiResult

class AutomationRulesLoader(private val dependencies: AutomationRulesDependencies) {

    suspend fun CoroutineScope.load(): ApiResult<PanelError, AutomationRulesModel> {
        // Only the first emission of the panel flow is used, and any non-success result is
        // reported as NoPanelAvailable, so its own error is dropped.
        val panelResult = dependencies.panelRepository.dataSource.panelFlow.first()
        if (panelResult !is ApiResult.Success) {
            return ApiResult.Failure(PanelError.NoPanelAvailable)
        }
        val panel = panelResult.value
        val rulesDeferred = async {
            (dependencies.automationSource.automationRuleApi as AutomationRulesApi).getRules(panel.panelId)
        }
        // Each async block is awaited right after it starts, so the rules request and the people
        // request run one after the other within the receiver scope.
        val rulesResult = rulesDeferred.await()
        val isAdminDeferred = async {
            dependencies.userRepository.getPeopleForPanel(panel.panelId)
        }
        val isAdminResult = isAdminDeferred.await()

        // The logged-in person counts as admin when listed on the panel as owner or admin
        val isAdmin = when (isAdminResult) {
            is ApiResult.Success -> isAdminResult.value.any {
                it.id == dependencies.login.personId && (it.userType == UserType.Owner || it.userType == UserType.Admin)
            }

            is ApiResult.Failure -> false
        }

        // ARMING needs both the login's arming automation feature and the panel's ScheduledArming
        // capability; missing either gives NONE.
        val level = if (
            dependencies.login.hasArmingAutomationFeature()
            && panel.hasCapability(PanelCapability.ScheduledArming)
        ) {
            AutomationSupportLevel.ARMING
        } else {
            AutomationSupportLevel.NONE
        }

        return when (rulesResult) {
            is ApiResult.Success -> {
                val configuration = AutomationConfiguration(
                    isAdmin,
                    level
                )
                // Only arm-state-change rules are kept. For example, five fetched rules with two
                // arm-state changes give a list of two, while maxRules is still read unfiltered
                // from the response's restriction.
                val rulesModel = rulesResult.value.rules
                    .filter { it.action.type == ActionTypeDto.ArmStateChange }
                    .map { it.toAutomationRuleModel() }
                val restrictions = AutomationRestrictionsModel(
                    rulesResult.value.restriction.maxRules
                )
                val rules = AutomationRulesModel(
                    configuration,
                    rulesModel,
                    restrictions,
                )
                ApiResult.Success(rules)
            }
            is ApiResult.Failure -> ApiResult.Failure(rulesResult.error)
        }
    }
}
