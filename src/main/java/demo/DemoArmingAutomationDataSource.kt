/*
 * Serves the automation rules API from an in-process map of rule lists keyed by panel id, which
 * the companion object shares with every instance. Each call passes through demoDelay first.
 * Writes then change the shared list in place, so later reads see them. replace does the find and
 * swap for both updateRule and skipRule.
 */
package demo

import app.automation2.AutomationRulesApi
import app.demo.util.demoDelay
import com.selvozo.data.automation.model.AutomationRestrictionDto
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.AutomationRuleUpsertDto
import com.selvozo.data.automation.model.AutomationRulesDto
import com.selvozo.models.error.ApiError
import java.util.UUID
import result.ApiResult

/**
 * The automation rules of demo mode: kept in memory per panel for as long as the process lives, so
 * a rule added, changed, skipped or deleted reads back that way.
 */
class DemoArmingAutomationDataSource : AutomationRulesApi {

    override suspend fun getRules(panelId: String): ApiResult<ApiError, AutomationRulesDto> {
        demoDelay(300L)
        // toList hands out a snapshot, and the restriction reports MAX_RULES; addRule itself does
        // not compare the count with it.
        return ApiResult.Success(AutomationRulesDto(rulesOf(panelId).toList(), AutomationRestrictionDto(MAX_RULES)))
    }

    override suspend fun addRule(panelId: String, rule: AutomationRuleUpsertDto): ApiResult<ApiError, AutomationRuleDto> {
        demoDelay(300L)
        // Gets a fresh random id. The rule starts as new and skippable, not marked for skipping,
        // and with no remaining time.
        val added = AutomationRuleDto(
            id = UUID.randomUUID().toString(),
            name = rule.name,
            timeWhen = rule.timeWhen,
            action = rule.action,
            isNew = true,
            canBeSkipped = true,
            remainingTime = null,
            willBeSkipped = false,
            smartPlugSlotIds = rule.smartPlugSlotIds,
        )
        rulesOf(panelId).add(added)
        return ApiResult.Success(added)
    }

    override suspend fun updateRule(
        panelId: String,
        ruleId: String,
        rule: AutomationRuleUpsertDto,
    ): ApiResult<ApiError, AutomationRuleDto> {
        demoDelay(300L)
        return replace(panelId, ruleId) {
            // The id, canBeSkipped, remainingTime and willBeSkipped carry over through an update,
            // while isNew is cleared.
            it.copy(name = rule.name, timeWhen = rule.timeWhen, action = rule.action, isNew = false,
                smartPlugSlotIds = rule.smartPlugSlotIds)
        }
    }

    override suspend fun deleteRule(panelId: String, ruleId: String): ApiResult<ApiError, Unit> {
        demoDelay(300L)
        // An unknown id removes nothing and still returns Success.
        rulesOf(panelId).removeAll { it.id == ruleId }
        return ApiResult.Success(Unit)
    }

    override suspend fun skipRule(panelId: String, ruleId: String): ApiResult<ApiError, AutomationRuleDto> {
        demoDelay(300L)
        // Only willBeSkipped changes; an unknown id gives the Failure from replace.
        return replace(panelId, ruleId) { it.copy(willBeSkipped = true) }
    }

    private fun replace(
        panelId: String,
        ruleId: String,
        change: (AutomationRuleDto) -> AutomationRuleDto,
    ): ApiResult<ApiError, AutomationRuleDto> {
        val rules = rulesOf(panelId)
        val index = rules.indexOfFirst { it.id == ruleId }
        // For rules [a, b] and ruleId b, index is 1 and the changed copy replaces b in place,
        // keeping the order. An unknown id gives -1 and ends here.
        if (index < 0) return ApiResult.Failure(ApiError.Unknown("No rule $ruleId"))
        val changed = change(rules[index])
        rules[index] = changed
        return ApiResult.Success(changed)
    }

    private fun rulesOf(panelId: String): MutableList<AutomationRuleDto> =
        synchronized(rulesByPanel) { rulesByPanel.getOrPut(panelId) { mutableListOf() } }

    companion object {
        private const val MAX_RULES = 3
        /**
         * A plain HashMap, guarded by the lock in rulesOf.
         */
        private val rulesByPanel = HashMap<String, MutableList<AutomationRuleDto>>()
    }
}
