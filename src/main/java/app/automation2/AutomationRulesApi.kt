/*
 * Declares the suspend calls for listing, adding, updating, deleting and skipping the automation
 * rules of one panel; each call returns an ApiResult holding either an ApiError or the payload.
 */
package app.automation2

import result.ApiResult
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.AutomationRuleUpsertDto
import com.selvozo.data.automation.model.AutomationRulesDto
import com.selvozo.models.error.ApiError

interface AutomationRulesApi {
    suspend fun getRules(panelId: String): ApiResult<ApiError, AutomationRulesDto>

    /**
     * addRule and updateRule take the same upsert DTO, but only updateRule names an existing rule
     * by ruleId.
     */
    suspend fun addRule(
        panelId: String,
        rule: AutomationRuleUpsertDto,
    ): ApiResult<ApiError, AutomationRuleDto>

    suspend fun updateRule(
        panelId: String,
        ruleId: String,
        rule: AutomationRuleUpsertDto,
    ): ApiResult<ApiError, AutomationRuleDto>

    suspend fun deleteRule(
        panelId: String,
        ruleId: String,
    ): ApiResult<ApiError, Unit>

    /**
     * Unlike deleteRule, which yields Unit, skipRule returns an AutomationRuleDto on success.
     */
    suspend fun skipRule(
        panelId: String,
        ruleId: String,
    ): ApiResult<ApiError, AutomationRuleDto>
}
