/*
 * Builds the automation rules model for the current panel. It reads the first emitted panel
 * result, then runs three tasks at once in the caller's scope: fetching rules, reading smart plug
 * status and checking admin rights. It awaits all three and combines them with a support level
 * taken from login features and panel capabilities. Only a panel or rules failure fails the call;
 * failed plug or people calls become an empty plug list or non-admin.
 */
package app.automation.rules2

import app.automation.toAutomationRuleModel
import app.automation2.AutomationRulesApi
import kotlinx.coroutines.flow.first as awaitFirst
import result.ApiResult
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.domain.automation.model.AutomationConfiguration
import com.selvozo.domain.automation.model.AutomationRestrictionsModel
import com.selvozo.domain.automation.model.AutomationRulesModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.domain.automation.model.SmartPlugModel
import com.selvozo.domain.automation.model.SmartPlugTypeModel
import com.selvozo.models.PanelCapability
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import com.selvozo.models.people.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetAutomationRulesCoroutine(private val useCase: GetAutomationRulesUseCase) {

    suspend operator fun invoke(scope: CoroutineScope): ApiResult<PanelError, AutomationRulesModel> {
        // On a failed panel read the method returns before any task is started.
        val panelResult = useCase.panelRepository.dataSource.panelFlow.awaitFirst()
        val panel = when (panelResult) {
            is ApiResult.Success -> panelResult.value
            is ApiResult.Failure -> return ApiResult.Failure(PanelError.NoPanelAvailable)
        }

        val rulesDeferred = scope.async {
            (useCase.automationService.automationRuleApi as AutomationRulesApi).getRules(panel.panelId)
        }

        val evdaVoDeferred = scope.async {
            useCase.panelRepository.dataSource.getSmartPlugStatus()
        }

        // The user is admin only if the logged-in person id matches someone on the panel whose
        // type is Owner or Admin; a failed people call counts as not admin.
        val userIsAdminDeferred = scope.async {
            when (val result = useCase.personRepository.getPeopleForPanel(panel.panelId)) {
                is ApiResult.Success -> result.value.any { person ->
                    person.id == useCase.login.personId &&
                            (person.userType == UserType.Owner || person.userType == UserType.Admin)
                }
                is ApiResult.Failure -> false
            }
        }

        val rulesResult = rulesDeferred.await()
        val evdaVoResult = evdaVoDeferred.await()
        val userIsAdmin = userIsAdminDeferred.await()

        // Branch order matters: a panel with both features and both capabilities gets SMART_PLUGS,
        // since that branch is checked first.
        val automationSupportLevel: AutomationSupportLevel = when {
            useCase.login.hasEvdaVoAutomationFeature() && panel.hasCapability(PanelCapability.ScheduledEvdaVo) -> {
                AutomationSupportLevel.SMART_PLUGS
            }
            useCase.login.hasArmingAutomationFeature() && panel.hasCapability(PanelCapability.ScheduledArming) -> {
                AutomationSupportLevel.ARMING
            }
            else -> AutomationSupportLevel.NONE
        }

        return when (rulesResult) {
            is ApiResult.Success -> {
                val rulesDto = rulesResult.value
                val automationConfiguration = AutomationConfiguration(
                    isAdmin = userIsAdmin,
                    supportLevel = automationSupportLevel,
                )
                // Below smart plug support only arming rules are kept.
                val rules = rulesDto.rules.filter { rule ->
                    if (automationSupportLevel < AutomationSupportLevel.SMART_PLUGS) {
                        rule.action.type == ActionTypeDto.ArmStateChange
                    } else {
                        true
                    }
                }.map { rule ->
                    rule.toAutomationRuleModel()
                }

                val automationRestrictions = AutomationRestrictionsModel(
                    maxRules = rulesDto.restriction.maxRules,
                )

                // A failed plug status call yields an empty list here instead of failing the whole
                // result.
                val evdaVo = (evdaVoResult as? ApiResult.Success)?.value ?: emptyList()
                val evdaVoModels = evdaVo.map { smartPlug ->
                    SmartPlugModel(
                        id = smartPlug.id.toString(),
                        label = smartPlug.label ?: "",
                        type = when (smartPlug.smartplugType) {
                            // The when has no else branch, so it must cover every smart plug type;
                            // a null label has already become an empty string above.
                            Smartplug.SmartplugType.INDOOR -> SmartPlugTypeModel.INDOOR
                            Smartplug.SmartplugType.OUTDOOR -> SmartPlugTypeModel.OUTDOOR
                        },
                    )
                }

                ApiResult.Success(
                    AutomationRulesModel(
                        configuration = automationConfiguration,
                        rules = rules,
                        restrictions = automationRestrictions,
                        evdaVo = evdaVoModels,
                    )
                )
            }
            is ApiResult.Failure -> rulesResult
        }
    }
}
